/*
 * Shows a cancelable share picker at bottom gravity, with rows taken from the delegate's module
 * array. Tapping a row maps that row's code to a ShareTypeEnum, passes it to the optional
 * clickListener and then closes the dialog, while the Cancel view only closes it. The listener is
 * read at tap time, so it can be set at any point before the tap, including after show() returns.
 */
package com.norronor.app.base.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.R;
import com.norronor.app.base.api.responses.ShareTypeBean;
import com.norronor.app.base.framework.BaseDialog;
import com.norronor.app.base.model.enums.ShareTypeEnum;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener;

public final class CommShareDialog extends BaseDialog<CommShareDelegate> {

    public static final Companion Companion = new Companion(null);
    public static CommShareDialog show(FragmentActivity activity) { return Companion.show(activity); }


    /**
     * Null means a row tap only closes the dialog.
     */
    public Function1<? super ShareTypeEnum, kotlin.Unit> clickListener;


    private final void setListListener() {
        // A touch listener on the RecyclerView handles taps, and position indexes into the
        // adapter's current data.
        viewDelegate.getViewBinding().rv.addOnItemTouchListener(new SimpleRecyclerClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                super.onItemClick(itemView, position);
                ShareTypeBean item = viewDelegate.getShareAdapter().getItem(position);
                Function1<ShareTypeEnum, kotlin.Unit> clickListener = CommShareDialog.this.getClickListener();
                if (clickListener != null) {
                    clickListener.invoke(ShareTypeEnum.Companion.of(item.getCode()));
                }
                // Runs after the callback so the choice is reported before closing; the state-loss
                // variant does not throw if the activity state was already saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public Class<CommShareDelegate> getDelegateClass() {
        return CommShareDelegate.class;
    }

    @Override
    public boolean isNeedAnim() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(1f, 0, Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        // The adapter is refilled from the delegate's module array each time onCreate runs.
        viewDelegate.getShareAdapter().setDataSource(viewDelegate.getModuleArrays());
        viewDelegate.setOnClickListener(
                v -> dismiss(),
                R.id.tvCancel);
        setListListener();

    }


    /**
     * The cast only narrows the wildcard, since any function that accepts a supertype of
     * ShareTypeEnum also accepts a ShareTypeEnum.
     */
    @SuppressWarnings("unchecked")
    public final Function1<ShareTypeEnum, kotlin.Unit> getClickListener() {
        return (Function1<ShareTypeEnum, kotlin.Unit>) clickListener;
    }

    public final void setClickListener(Function1<? super ShareTypeEnum, kotlin.Unit> valueCallback) {
        this.clickListener = valueCallback;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call makes a new instance and shows it under tag CommShareDialog; the returned
         * dialog is the one to pass a click listener to.
         */
        public final CommShareDialog show(FragmentActivity activity) {
            CommShareDialog commShareDialog = new CommShareDialog();
            commShareDialog.show(activity.getSupportFragmentManager(), "CommShareDialog");
            return commShareDialog;
        }
    }
}
