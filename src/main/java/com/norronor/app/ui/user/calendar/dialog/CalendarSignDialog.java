/*
 * Shows a centered sign-in reward popup. The static show creates the dialog, stores the points
 * text in integralCount and then displays it with the activity's fragment manager. onCreateView
 * applies a window animation before the base view is built. onCreate sizes the dialog, wires both
 * close controls to dismiss it, and writes the points with a leading plus sign.
 */
package com.norronor.app.ui.user.calendar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseDialog;

/**
 * 日历签到提示弹窗
 */
public final class CalendarSignDialog extends BaseDialog<CalendarSignDelegate> {

    public static final Companion Companion = new Companion();
    /**
     * Shortcut for Companion.show, so callers need not go through the Companion instance.
     */
    public static CalendarSignDialog show(FragmentActivity activity, String integral) { return Companion.show(activity, integral); }

    @Override
    public Class<CalendarSignDelegate> getDelegateClass() {
        return CalendarSignDelegate.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog can be null for a DialogFragment, and getWindow can also be null, so both are
        // checked before the animation is set.
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                //设置动画样式
                window.setWindowAnimations(R.style.PushScaleDialogAnimationStyle);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Read once in onCreate; if show was not used, the popup displays "+0".
     */
    public String integralCount = "0";//可获取的积分

    @Override
    public void onCreate() {
        super.onCreate();
        // Sized through setPercent with 0.74 and centered on screen.
        setPercent(0.74f, 0, Gravity.CENTER);

        // ivClose and tvKnow share one listener, and both only dismiss.
        viewDelegate.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        }, R.id.ivClose, R.id.tvKnow);

        viewDelegate.getViewBinding().tvIntegralCount.setText("+" + integralCount);
    }

    /***************************************************** 伴生方法 **********************************************************************/

    public static final class Companion {

        /**
         * 显示签到积分弹窗
         *
         * @param activity 当前Activity
         * @param integral 可获取的积分
         * @return CalendarSignDialog
         */
        public CalendarSignDialog show(FragmentActivity activity, String integral) {
            CalendarSignDialog calendarSignDialog = new CalendarSignDialog();
            // Assigned before show so the value is in place when onCreate reads it.
            calendarSignDialog.integralCount = integral;
            calendarSignDialog.show(activity.getSupportFragmentManager(), "PrivacyDialog");
            return calendarSignDialog;
        }
    }

}
