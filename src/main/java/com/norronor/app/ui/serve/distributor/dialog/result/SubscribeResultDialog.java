/*
 * Shows a non-cancelable subscription-result dialog sized to 74% of the screen width and centred.
 * Its only way out is the confirm button: a tap runs checkListener, if one is set, and then
 * dismisses the dialog. Callers open it through Companion.show and can set checkListener on the
 * returned instance; the field is read at click time, so setting it after show still works.
 */
package com.norronor.app.ui.serve.distributor.dialog.result;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.framework.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 预约结果
 */
public final class SubscribeResultDialog extends BaseDialog<SubscribeResultDelegate> {

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stops the back key and outside taps from closing it, so the confirm button is the only
        // exit.
        setCancelable(false);
        setPercent(0.74f, 0, Gravity.CENTER);
        // The listener runs before the dialog is dismissed. Dismissing with state loss allowed
        // lets the tap still close the dialog after the activity has saved its state.
        viewDelegate.setOnClickListener((view) -> {
            if (checkListener != null) {
                checkListener.invoke();
            }
            dismissAllowingStateLoss();
        }, com.norronor.amap.R.id.btnConfirm);
    }

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> function0) {
        this.checkListener = function0;
    }

    public static final class Companion {
        public Companion() {
        }


        public static final SubscribeResultDialog show(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            SubscribeResultDialog dialog = new SubscribeResultDialog();
            // Shows the dialog through the activity's support fragment manager under the tag
            // "SubscribeResultDialog" and returns the instance so the caller can set the listener.
            dialog.show(fragmentActivity.getSupportFragmentManager(), "SubscribeResultDialog");
            return dialog;
        }
    }

    public Function0<Unit> checkListener;

    @Override
    public Class<SubscribeResultDelegate> getDelegateClass() {
        return SubscribeResultDelegate.class;
    }
}
