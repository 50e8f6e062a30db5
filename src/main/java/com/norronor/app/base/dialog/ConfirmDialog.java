/*
 * Configures and shows a centered confirm dialog with confirm and cancel buttons. Callers chain
 * setters that only fill plain fields, and onCreate reads them once to apply texts, colors, bold,
 * visibility and the confirm background to the ConfirmDelegate views, so values must be set before
 * onCreate runs. Button taps go to the optional DialogListener, which then decides on dismissal;
 * without one, either button just closes the dialog. By default, outside taps and the back key do
 * not close it.
 */
package com.norronor.app.base.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.R;
import com.norronor.app.base.framework.BaseDialog;

public class ConfirmDialog extends BaseDialog<ConfirmDelegate> {


    /////////////////////////////////////////////////////////////////////////////////////////
    // Attribute
    /////////////////////////////////////////////////////////////////////////////////////////

    public DialogListener mListener;
    /**
     * Set through setCanceledOnTouchOutside; false, the default, makes onCreate block outside taps
     * and the back key.
     */
    public boolean cancel;
    public String confirmText;
    public String cancelText;
    public String title;
    public String message;
    public boolean hideTitle;
    public boolean hideMessage;
    public boolean hideCancel;
    public boolean fakeBoldConfirm;
    public boolean fakeBoldCancel;
    /**
     * -1 means keep the layout's color. As a ColorInt, -1 is opaque white (0xFFFFFFFF), so passing
     * white through setCancelColor or setConfirmColor leaves the layout color.
     */
    @ColorInt
    public int cancelColor;
    @ColorInt
    public int confirmColor;
    /**
     * Drawable resource id applied to the confirm button on every onCreate, defaulting to an
     * orange rounded background.
     */
    public int confirmBackground;


    /////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    /////////////////////////////////////////////////////////////////////////////////////////

    public ConfirmDialog() {
        cancelColor = -1;
        confirmColor = -1;
        // Confirm text is drawn bold by default, cancel text is not.
        fakeBoldConfirm = true;
        fakeBoldCancel = false;
        confirmBackground = R.drawable.common_orange_corner_20_bg;
    }

    public ConfirmDialog setCancelColor(@ColorInt int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public ConfirmDialog setConfirmColor(@ColorInt int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    /**
     * Shows a new instance under tag ConfirmDialog; the setters return this same instance, so they
     * can be chained on the result.
     */
    public static ConfirmDialog show(FragmentActivity activity) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
        return confirmDialog;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Implement
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Class<ConfirmDelegate> getDelegateClass() {
        return ConfirmDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(0.74f, 0, Gravity.CENTER);
        // Null or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(this.title)) {
            viewDelegate.tvTitle.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.confirmText)) {
            viewDelegate.tvConfirm.setText(this.confirmText);
        }
        if (!TextUtils.isEmpty(this.cancelText)) {
            viewDelegate.tvCancel.setText(this.cancelText);
        }
        if (confirmColor != -1) {
            viewDelegate.tvConfirm.setTextColor(confirmColor);
        }
        if (cancelColor != -1) {
            viewDelegate.tvCancel.setTextColor(cancelColor);
        }
        viewDelegate.tvConfirm.getPaint().setFakeBoldText(fakeBoldConfirm);
        viewDelegate.tvCancel.getPaint().setFakeBoldText(fakeBoldCancel);
        // vMessage follows whether a message exists, while tvMessage below follows hideMessage;
        // tvMessage still gets the text even when it is null or empty.
        if (TextUtils.isEmpty(this.message)) {
            viewDelegate.vMessage.setVisibility(View.GONE);
        } else {
            viewDelegate.vMessage.setVisibility(View.VISIBLE);
        }
        viewDelegate.tvMessage.setText(this.message);
        if (hideTitle) {
            viewDelegate.tvTitle.setVisibility(View.GONE);
        } else {
            viewDelegate.tvTitle.setVisibility(View.VISIBLE);
        }
        // With the message hidden, the title gets wrap-content size, center gravity and dp_15
        // margins above and below, replacing its layout params from the XML.
        if (hideMessage) {
            viewDelegate.tvMessage.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0,
                    getResources().getDimensionPixelSize(R.dimen.dp_15),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.dp_15));
            viewDelegate.tvTitle.setLayoutParams(layoutParams);
        } else {
            viewDelegate.tvMessage.setVisibility(View.VISIBLE);
        }
        // There is no else branch, so hideCancel only hides the cancel button and its divider and
        // never makes them visible.
        if (hideCancel) {
            viewDelegate.tvCancel.setVisibility(View.GONE);
            viewDelegate.vBtnDivider.setVisibility(View.GONE);
        }
        viewDelegate.tvConfirm.setBackgroundResource(confirmBackground);
        // Returning true for KEYCODE_BACK consumes every back key event, so even with
        // setCancelable(true) the back key cannot close the dialog; other keys pass through.
        if (!cancel) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(true);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;//拦截返回键
            });
        }
        // With a listener set, the dialog stays open after a tap; the listener gets this dialog
        // and must dismiss it itself.
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        }, R.id.tvConfirm);
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        }, R.id.tv_cancel);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Method
    /////////////////////////////////////////////////////////////////////////////////////////

    public ConfirmDialog setCanceledOnTouchOutside(boolean cancel) {
        // Only stores the flag for onCreate; true means onCreate leaves the dialog's outside-touch
        // and back-key handling as it is.
        this.cancel = cancel;
        return this;
    }
    public ConfirmDialog setFakeBoldCancel(boolean fakeBoldCancel) {
        this.fakeBoldCancel = fakeBoldCancel;
        return this;
    }
    public ConfirmDialog setFakeBoldConfirm(boolean fakeBoldConfirm) {
        this.fakeBoldConfirm = fakeBoldConfirm;
        return this;
    }
    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Also sets hideCancel to the given value, so passing false clears an earlier hideCancel().
     */
    public ConfirmDialog setConfirmText(String confirmText, boolean hideCancel) {
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setListener(DialogListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }
    public ConfirmDialog hideMessage() {
        this.hideMessage = true;
        return this;
    }
    public ConfirmDialog hideTitle() {
        this.hideTitle = true;
        return this;
    }
    public ConfirmDialog hideCancel() {
        this.hideCancel = true;
        return this;
    }

    /**
     * Takes a drawable resource id, which onCreate passes to setBackgroundResource.
     */
    public ConfirmDialog setConfirmBackground(int confirmBackground) {
        this.confirmBackground = confirmBackground;
        return this;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Inner
    /////////////////////////////////////////////////////////////////////////////////////////

    public interface DialogListener {

        /**
         * Called on each confirm tap instead of the default dismiss, with the shown dialog as the
         * fragment.
         */
        void onConfirm(DialogFragment fragment);

        void onCancel(DialogFragment fragment);

    }

}
