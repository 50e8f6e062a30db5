package com.norronor.app.ui.tab.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.framework.BaseDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dialog with a close icon and a confirm button, both of which only dismiss it.
 */
public final class DevelopWaitingDialog extends BaseDialog<DevelopWaitingDelegate> {
    public static final Companion Companion = new Companion(null);
    public FragmentActivity activity;

    public DevelopWaitingDialog() {
        super();
    }

    private void setListeners() {
        // dismissAllowingStateLoss avoids an exception if the click arrives after the host has
        // saved its state.
        viewDelegate.setOnClickListener(v -> DevelopWaitingDialog.this.dismissAllowingStateLoss(), com.xiangshuai.am.R.id.ivClose, com.xiangshuai.am.R.id.tvConfirm);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Takes 80% of the width and is centred.
        setPercent(0.8f, 0, Gravity.CENTER);
        setListeners();
    }

    @Override
    public Class<DevelopWaitingDelegate> getDelegateClass() {
        return DevelopWaitingDelegate.class;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The tag passed to show lets the fragment manager find this dialog again.
         */
        public static final DevelopWaitingDialog show(FragmentActivity activity) {
            DevelopWaitingDialog dialog = new DevelopWaitingDialog();
            dialog.activity = activity;
            dialog.show(activity.getSupportFragmentManager(), "DevelopWaitingDialog");
            return dialog;
        }
    }
}
