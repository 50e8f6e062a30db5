/*
 * Progress dialog that show() packs into a fragment Bundle, holding message and cancelable, and
 * adds through a transaction. onCreate reads both values back, setMessage replaces them later, and
 * both paths apply them through onShow.
 */
package com.norronor.app.base.framework.load;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.norronor.app.base.framework.BaseDialog;

public class ProgressDialog extends BaseDialog<ProgressDelegate> {
    public String message;
    public boolean cancelable;


    public static ProgressDialog show(FragmentActivity activity, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("cancelable", cancelable);
        dialog.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "ProgressDialog");
        // Committing with state loss allowed lets show run after the Activity has saved its state;
        // the commit is scheduled rather than immediate, so the returned dialog is not yet
        // created.
        transaction.commitAllowingStateLoss();

        return dialog;

    }

    @Override
    public Class<ProgressDelegate> getDelegateClass() {
        return ProgressDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle arguments = getArguments();
        // The values come from the arguments rather than fields because fragment arguments survive
        // recreation.
        message = arguments.getString("message");
        cancelable = arguments.getBoolean("cancelable");
        onShow();
    }

    public void onShow() {
        TextUtils.isEmpty(message);
        setCancelable(cancelable);
        // While no dialog exists yet, only the cancelable flag is applied here; the message label
        // is updated only once getDialog returns one.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            viewDelegate.setMessage(message);
        }

    }

    public void setMessage(String message,boolean cancelable) {
        this.message = message;
        this.cancelable = cancelable;
        onShow();
    }
}
