/*
 * A bottom dialog for editing a fence radius. A caller obtains it from Companion.show, then
 * supplies the starting text with setContent and a callback with setOnCallBackListener. onCreate
 * fills the edit field from radius, so radius must be set before onCreate runs. Confirm passes the
 * raw text to setRadius only when it is non-empty and parses to a non-zero number. Otherwise a
 * hint toast is shown and the dialog stays open.
 */
package com.norronor.app.ui.serve.elecfence.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.framework.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import library.common.util.APKUtils;

public final class FenceRadiusEditDialog extends BaseDialog<FenceRadiusEditDelegate> {
    public static final Companion Companion = new Companion();

    public interface OnCallBackListener {
        void cancelRadius();

        void setRadius(String radius);
    }

    /**
     * Optional; every call site checks for null, so the dialog works without a listener.
     */
    public OnCallBackListener onCallBackListener;

    public String radius;

    @Override
    public Class<FenceRadiusEditDelegate> getDelegateClass() {
        return FenceRadiusEditDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(1.0f, 0.0f, Gravity.BOTTOM);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        // Touching outside or pressing back dismisses the dialog without calling cancelRadius;
        // only tvCancel notifies the listener.
        dialog.setCanceledOnTouchOutside(true);
        Dialog dialog1 = getDialog();
        Intrinsics.checkNotNull(dialog1);
        dialog1.setCancelable(true);

        viewDelegate.getViewBinding().radiusEdit.setText(radius);
        // Opens the keyboard for the edit field through the view's handler 200 ms later, after
        // onCreate has returned.
        viewDelegate.getViewBinding().radiusEdit.postDelayed(() -> APKUtils.showSoftInput(getContext(), viewDelegate.getViewBinding().radiusEdit), 200L);

        viewDelegate.setOnClickListener(v -> {
            if (onCallBackListener != null) {
                onCallBackListener.cancelRadius();
            }
            dismissAllowingStateLoss();
        }, com.norronor.amap.R.id.tvCancel);

        viewDelegate.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(viewDelegate.getEditTextValue())) {
                // parseRadius turns unparseable text into 0, so "abc" and "0" both get the
                // minimum-value toast. "12.5" parses to 12.5, which is non-zero, so the string
                // "12.5" (not the double) goes to setRadius.
                if (!(parseRadius(viewDelegate.getEditTextValue()) == 0d)) {
                    if (onCallBackListener != null) {
                        onCallBackListener.setRadius(viewDelegate.getEditTextValue());
                    }
                    dismissAllowingStateLoss();
                } else {
                    viewDelegate.showToast(getString(com.xiangshuai.am.R.string.serve_set_fence_input_min_value_hint));
                }
            } else {
                viewDelegate.showToast(getString(com.xiangshuai.am.R.string.serve_set_fence_input_hint));
            }
        }, com.xiangshuai.am.R.id.tvConfirm);

        // Close dismisses without telling the listener, unlike tvCancel.
        viewDelegate.setOnClickListener(v -> dismiss(),
                com.xiangshuai.am.R.id.ivClose);
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Shows a fresh dialog under a fixed tag and returns it, so the caller can chain
         * setContent and setOnCallBackListener.
         */
        public static final FenceRadiusEditDialog show(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            FenceRadiusEditDialog dialog = new FenceRadiusEditDialog();
            dialog.show(activity.getSupportFragmentManager(), "FenceRadiusEditDialog");
            return dialog;
        }

    }

    /**
     * Returns this for chaining; a null radius is passed straight to setText in onCreate.
     */
    public final FenceRadiusEditDialog setContent(String radius) {
        this.radius = radius;
        return this;
    }

    public final void setOnCallBackListener(OnCallBackListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onCallBackListener = listener;
    }

    /**
     * Maps a NumberFormatException to 0, so the caller treats invalid text the same as zero. The
     * caller checks for empty text first, so null never reaches Double.parseDouble.
     */
    private static double parseRadius(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

}
