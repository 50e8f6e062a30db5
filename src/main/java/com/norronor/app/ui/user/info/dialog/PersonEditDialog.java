/*
 * Shows a full-width bottom sheet for editing one text field. Companion.show displays the dialog
 * and returns it, and the caller then sets title, content and clickListener on it. In onCreate the
 * sheet is made cancelable, and the keyboard is raised after a short delay. The title and hint
 * come from title, and the field is prefilled from content. On confirm, blank input shows a toast;
 * otherwise the raw text goes to clickListener and the dialog closes.
 */
package com.norronor.app.ui.user.info.dialog;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseDialog;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import library.common.framework.ui.widget.ToastHelper;
import library.common.util.APKUtils;

/**
 * 个人信息编辑弹窗
 */
public final class PersonEditDialog extends BaseDialog<PersonEditDelegate> {

    public static final Companion Companion = new Companion();
    public static PersonEditDialog show(FragmentActivity activity) { return Companion.show(activity); }

    @Override
    public Class<PersonEditDelegate> getDelegateClass() {
        return PersonEditDelegate.class;
    }

    /**
     * title and content are read only in onCreate, so setting them after that has no visible
     * effect.
     */
    public String title;
    public String content;

    /**
     * Returns this so it can be chained on the instance that show returns.
     */
    public PersonEditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PersonEditDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.setPercent(1f, 0f, Gravity.BOTTOM);
        // Tapping outside the sheet or pressing back both close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        //延迟弹出软键盘
        viewDelegate.getViewBinding().name.postDelayed(() -> {
            // The 50 ms post gives the view time to attach before focus is requested and the
            // keyboard is shown.
            viewDelegate.getViewBinding().name.requestFocus();
            //弹出键盘
            APKUtils.showSoftInput(getContext(), viewDelegate.getViewBinding().name);
        }, 50);

        viewDelegate.setOnClickListener(v -> {
            // The text is passed through StringsKt.trim before the empty check; the listener receives the
            // raw getText() string, not that result.
            if (TextUtils.isEmpty(StringsKt.trim(viewDelegate.getViewBinding().name.getText()))) {
                ToastHelper.showToast(getContext(), "请先输入内容");
            } else {
                if (null != clickListener) {
                    // The listener is optional; the dialog closes after a valid confirm whether or
                    // not one is set.
                    clickListener.invoke(viewDelegate.getViewBinding().name.getText().toString());
                }
                dismissAllowingStateLoss();
            }
        }, R.id.tvConfirm);

        viewDelegate.getViewBinding().title.setText(title);
        viewDelegate.getViewBinding().name.setText(content);
        // The hint reuses title; for example, title "昵称" gives the hint "请输入昵称".
        viewDelegate.getViewBinding().name.setHint("请输入" + title);

        // The close icon calls dismiss rather than dismissAllowingStateLoss, unlike the confirm
        // path.
        viewDelegate.setOnClickListener(v -> dismiss(), R.id.ivClose);

    }

    /****************************************************
     * 点击事件
     **************************************************/
    public Function1<? super String, kotlin.Unit> clickListener;

    public Function1<String, kotlin.Unit> getClickListener() {
        return (Function1<String, kotlin.Unit>) clickListener;
    }

    /**
     * The parameter accepts any function that takes a String or one of its supertypes.
     */
    public void setClickListener(Function1<? super String, kotlin.Unit> clickListener) {
        this.clickListener = clickListener;
    }

    /******************************************************* 伴生方法 *********************************************************************/

    public static final class Companion {

        /**
         * 显示编辑弹窗
         *
         * @param activity 当前Activity
         * @return PersonEditDialog
         */
        public PersonEditDialog show(FragmentActivity activity) {
            // Shown before the caller can set fields; see the note on title.
            PersonEditDialog innerDialog = new PersonEditDialog();
            innerDialog.show(activity.getSupportFragmentManager(), "PersonEditDialog");
            return innerDialog;
        }
    }

}
