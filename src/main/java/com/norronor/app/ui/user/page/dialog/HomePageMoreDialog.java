/*
 * Shows a full-width bottom sheet of profile actions: recommend, report, blacklist request and
 * cancel. Each action button first dismisses the sheet and then calls the matching
 * CallBackListener method if a listener is set. Cancel only dismisses. Companion.show creates and
 * displays the sheet, and the caller attaches dialogListener to the returned instance.
 */
package com.norronor.app.ui.user.page.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseDialog;

/**
 * 个人着页-更多弹窗
 */
public final class HomePageMoreDialog extends BaseDialog<HomePageMoreDelegate> {

    public static final Companion Companion = new Companion();
    public static HomePageMoreDialog show(FragmentActivity activity) { return Companion.show(activity); }

    @Override
    public Class<HomePageMoreDelegate> getDelegateClass() {
        return HomePageMoreDelegate.class;
    }

    @Override
    public boolean isNeedAnim() {
        // Turns on the base dialog's animation.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Full width, anchored to the bottom of the screen.
        setPercent(1f, 0f, Gravity.BOTTOM);

        viewDelegate.setOnClickListener(v -> {
            // The cancel id comes from the com.norronor.amap R class rather than this app's R, so the
            // layout must use that id.
            dismissAllowingStateLoss();
        }, com.norronor.amap.R.id.tvCancel);

        viewDelegate.setOnClickListener(v -> {
            // The dismiss comes before the callback, so the listener runs after the sheet has been
            // told to close; the same order is used for all three actions.
            dismissAllowingStateLoss();
            // With no listener set, the button only closes the sheet.
            if (null != dialogListener) {
                dialogListener.onRecommend();
            }
        }, R.id.tvRecommend);

        viewDelegate.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (null != dialogListener) {
                dialogListener.onReport();
            }
        }, R.id.tvReport);

        viewDelegate.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (null != dialogListener) {
                dialogListener.onApplyBlack();
            }
        }, R.id.tvApplyBlack);

    }

    /****************************************************
     * 监听事件
     **************************************************/
    public CallBackListener dialogListener;//更多操作点击事件

    /**
     * Returns the listener that the action buttons call.
     */
    public CallBackListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(CallBackListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * The caller implements one method per action button; each is called at most once per tap,
     * after the dismiss.
     */
    public interface CallBackListener {
        //推荐
        void onRecommend();

        //举报
        void onReport();

        //申请加入黑名单
        void onApplyBlack();
    }

    /******************************************************* 伴生方法 *********************************************************************/

    public static final class Companion {

        /**
         * 底部对话框显示更多操作
         *
         * @param activity 当前Activity
         * @return HomePageMoreDialog
         */
        public HomePageMoreDialog show(FragmentActivity activity) {
            HomePageMoreDialog homePageMoreDialog = new HomePageMoreDialog();
            // The dialog is shown right away; a listener set after this call still works, because
            // the buttons read dialogListener only when tapped.
            homePageMoreDialog.show(activity.getSupportFragmentManager(), "HomePageMoreDialog");
            return homePageMoreDialog;
        }
    }

}
