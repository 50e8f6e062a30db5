/*
 * Opens an action screen whose view logic lives in ActionDelegate, passing the chosen
 * ActionTabEnum as the "state" intent extra. While the screen is alive, every emission of
 * RecommendLiveData makes the delegate update its recommend text.
 */
package com.norronor.app.ui.serve.action;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;
import com.norronor.app.model.enums.ActionTabEnum;
import com.norronor.app.model.observable.RecommendLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionActivity extends BaseActivity<ActionDelegate> {

    public static final Companion Companion = new Companion(null);


    private final void observeRecommendLiveData() {
        // The emitted value is not passed on; each emission only triggers updateRecommendText on
        // the delegate.
        observe(RecommendLiveData.INSTANCE, recommend -> viewDelegate.updateRecommendText());
    }

    public static final void start(Context context, ActionTabEnum actionTagEnum) {
        Companion.start(context, actionTagEnum);
    }

    @Override
    public Class<ActionDelegate> getDelegateClass() {
        return ActionDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens once per onCreate, so a recreated activity gets its own observer.
        observeRecommendLiveData();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        public final void start(Context context, ActionTabEnum actionTabEnum) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(actionTabEnum, "state");
            Intent intent = new Intent(context, ActionActivity.class);
            // The receiving side must read the enum back under this same "state" key.
            intent.putExtra("state", actionTabEnum);
            context.startActivity(intent);
        }
    }

}
