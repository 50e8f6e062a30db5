/*
 * Bottom-anchored, cancelable comment input dialog. The static show creates it and shows it on the
 * activity's fragment manager, and the caller then assigns clickListener. The text in etContent is
 * handed to that listener when the user presses the keyboard's send action or the btnPublish
 * button, and the dialog then dismisses itself. On open it focuses the field and raises the soft
 * keyboard. The listener is read only when a submission happens, so setting it after show still
 * takes effect.
 */
package com.norronor.app.ui.user.action.detail.dialog.comment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import library.common.util.APKUtils;

/**
 * 查看活动详情发布评论弹框
 */
public final class ActionSendCommentDialog extends BaseDialog<ActionSendCommentDelegate> {
    public static final Companion Companion = new Companion(null);
    public static ActionSendCommentDialog show(FragmentActivity activity) { return Companion.show(activity); }

    /**
     * Receives the submitted comment text; while it is null, a submission only dismisses the
     * dialog.
     */
    public Function1<? super String, Unit> clickListener;

    @Override
    public boolean isNeedAnim() {
        return true;
    }

    /**
     * 弹出位置、大小控制
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(1.0f, 0f, Gravity.BOTTOM);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);

        dialog.setCanceledOnTouchOutside(true);
        Dialog dialog1 = getDialog();
        Intrinsics.checkNotNull(dialog1);

        dialog1.setCancelable(true);

        // Focus and the soft keyboard are requested 100 ms later, so they run after the dialog's
        // view has been created and attached rather than during onCreate.
        viewDelegate.getViewBinding().etContent.postDelayed(() -> {
            viewDelegate.getViewBinding().etContent.requestFocus();
            APKUtils.showSoftInput(getContext(), viewDelegate.getViewBinding().etContent);
        }, 100L);

        viewDelegate.getViewBinding().etContent.setOnEditorActionListener((v, actionId, event) -> {
            // 4 is EditorInfo.IME_ACTION_SEND. Empty text shows a toast and keeps the dialog open,
            // and the send action is consumed either way by returning true. Any other action
            // returns false and keeps its default handling.
            if (actionId == 4) {
                if (!TextUtils.isEmpty(viewDelegate.getViewBinding().etContent.getText())) {
                    if (clickListener != null) {
                        clickListener.invoke(viewDelegate.getViewBinding().etContent.getText().toString());
                    }
                    dismissAllowingStateLoss();
                } else {
                    viewDelegate.showToast("请先输入评论");
                }
                return true;
            }
            return false;
        });

        // The publish button passes the field's current text straight to the listener and then
        // dismisses.
        viewDelegate.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.invoke(viewDelegate.getViewBinding().etContent.getText().toString());
            }
            dismissAllowingStateLoss();
        }, R.id.btnPublish);
    }

    @Override
    public Class<ActionSendCommentDelegate> getDelegateClass() {
        return ActionSendCommentDelegate.class;
    }

    /**
     * The unchecked cast works because a function accepting any supertype of String also accepts a
     * String, so callers get it as a plain String function.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getClickListener() {
        return (Function1<String, Unit>) clickListener;
    }

    public final void setClickListener(Function1<? super String, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ActionSendCommentDialog show(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            ActionSendCommentDialog dialog = new ActionSendCommentDialog();
            // The returned instance lets the caller attach clickListener after the dialog has been
            // shown.
            dialog.show(activity.getSupportFragmentManager(), "ActionSendCommentDialog");
            return dialog;
        }
    }

}
