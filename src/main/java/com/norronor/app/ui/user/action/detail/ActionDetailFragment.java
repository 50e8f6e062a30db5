/*
 * Fragment whose content is rendered by ActionDetailFragmentDelegate; newInstance only builds an
 * empty instance, and the text arrives later through setActionContent.
 */
package com.norronor.app.ui.user.action.detail;

import com.norronor.app.base.framework.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionDetailFragment extends BaseFragment<ActionDetailFragmentDelegate> {
    public static final Companion Companion = new Companion(null);

    public ActionDetailFragment() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Class<ActionDetailFragmentDelegate> getDelegateClass() {
        return ActionDetailFragmentDelegate.class;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ActionDetailFragment newInstance() {
            return new ActionDetailFragment();
        }
    }
    public final void setActionContent(String content) {
        // Null content leaves the current view untouched; viewDelegate is used without a check, so
        // this must run only after the delegate exists.
        if (content != null) {
            viewDelegate.loadData("", content);
        }
    }
}
