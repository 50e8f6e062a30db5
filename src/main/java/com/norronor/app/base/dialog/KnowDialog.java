/*
 * Shows a centered notice with one button and text from message. Tapping tvConfirm runs the
 * optional checkListener and then closes the dialog. The message is copied into the view only in
 * onCreate, so setMessage must be called before that runs for the text to appear.
 */
package com.norronor.app.base.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.R;
import com.norronor.app.base.framework.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KnowDialog extends BaseDialog<KnowDelegate> {

    public static final Companion Companion = new Companion(null);

    public static KnowDialog show(FragmentActivity activity) {
        return Companion.show(activity);
    }

    /**
     * Null means the confirm tap only closes the dialog.
     */
    public Function0<Unit> checkListener;
    public String message;

    private final void initView() {
        viewDelegate.getViewBinding().tvMessage.setText(message);
    }

    @Override
    public Class<KnowDelegate> getDelegateClass() {
        return KnowDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(0.74f, 0, Gravity.CENTER);
        // A null message leaves tvMessage showing empty text.
        setListeners();
        initView();
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final KnowDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    private final void setListeners() {
        viewDelegate.setOnClickListener(
                v -> {
                    if (checkListener != null) {
                        checkListener.invoke();
                    }
                    // Dismisses after the callback whether or not a listener is set; the
                    // state-loss variant does not throw if the activity state was already saved.
                    dismissAllowingStateLoss();
                },
                R.id.tvConfirm);
    }

    public final void setCheckListener(Function0<Unit> listener){
        this.checkListener = listener;
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and only gives this constructor a separate signature.
         */
        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        /**
         * Each call creates and shows a new dialog under tag KnowDialog and returns it so its
         * message and listener can be set.
         */
        public static final KnowDialog show(FragmentActivity activity) {
            KnowDialog knowDialog = new KnowDialog();
            knowDialog.show(activity.getSupportFragmentManager(), "KnowDialog");
            return knowDialog;
        }
    }
}
