// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, served by no reachable registry).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A title bar (cancel, confirm) over a row of wheels, shown at the bottom of decorView, or in a
 * dialog when isDialog. Confirm hands the selection to the listener, cancel calls cancelListener;
 * both close the picker.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelsLayout;
    private ViewGroup rootView;
    private Dialog mDialog;
    private boolean showing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        TextView title = button(options.textContentTitle, options.textColorTitle);
        title.setTextSize(options.textSizeTitle);
        TextView confirm = button(options.textContentConfirm, options.textColorConfirm);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        contentContainer.addView(titleBar);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        contentContainer.addView(wheelsLayout);
        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v);
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(contentContainer);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            FrameLayout overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            overlay.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            overlay.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) dismiss();
            });
            rootView = overlay;
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(mPickerOptions.textSizeSubmitCancel);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reports the current selection to the listener. */
    protected abstract void returnData(View v);

    /**
     * The overlay is added at once, with no slide-in animation; the library animates the content
     * up from the bottom, and out again on dismiss.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (!showing) {
            mPickerOptions.decorView.addView(rootView);
        }
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (showing) {
            mPickerOptions.decorView.removeView(rootView);
        }
        showing = false;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
