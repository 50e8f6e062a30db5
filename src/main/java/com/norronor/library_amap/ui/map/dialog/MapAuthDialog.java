/*
 * Shows a non-cancelable confirmation dialog whose text comes from message; its confirm button
 * calls the listener, if one is set, and then dismisses the dialog. Companion.show creates and
 * shows a fresh instance and returns it. onCreate reads message and listener, so callers set them
 * on the returned dialog before onCreate runs, using either the chaining setters or the void _2
 * variants.
 */
package com.norronor.library_amap.ui.map.dialog;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.framework.BaseDialog;
import com.norronor.library_amap.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapAuthDialog extends BaseDialog<MapAuthDelegate> {

    @Override
    public Class<MapAuthDelegate> getDelegateClass() {
        return MapAuthDelegate.class;
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public String message;

    public DialogListener listener;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MapAuthDialog show(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            MapAuthDialog fragment = new MapAuthDialog();
            fragment.show(activity.getSupportFragmentManager(), "MapAuthDialog");
            return fragment;
        }
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    public final void setListener_2(DialogListener listener) {
        this.listener = listener;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage_2(String message) {
        this.message = message;
    }

    public interface DialogListener {
        void onConfirm();
    }

    public MapAuthDialog setListener(DialogListener onConfirm) {
        this.listener = onConfirm;
        return this;
    }

    public MapAuthDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With cancel turned off, tvConfirm is the only way out that this class sets up.
        setCancelable(false);

        setPercent(0.74f, 0.0f, 17);

        viewDelegate.setOnClickListener(v -> {
            if (null != listener) {
                listener.onConfirm();
            }
            // dismissAllowingStateLoss avoids the exception that plain dismiss throws when the
            // activity's state has already been saved.
            dismissAllowingStateLoss();
        }, R.id.tvConfirm);

        viewDelegate.getViewBinding().tvMessage.setText(message);

    }
}
