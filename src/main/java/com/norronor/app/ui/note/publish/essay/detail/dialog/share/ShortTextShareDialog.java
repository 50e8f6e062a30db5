/*
 * Bottom-sheet style share dialog whose rows come from its delegate's module list. Companion.show
 * builds the dialog, stores the author flag and shows it. onCreate then sizes the dialog, makes it
 * cancelable, and passes the flag to the delegate before the module list is read into the adapter.
 * It also wires the cancel button and the list taps. A tapped row's code is turned into a
 * NoteShareEnum and handed to clickListener before the dialog closes.
 */
package com.norronor.app.ui.note.publish.essay.detail.dialog.share;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.api.responses.HomeModuleInfo;
import com.norronor.app.base.framework.BaseDialog;
import com.norronor.app.model.enums.NoteShareEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener;

/**
 * 短文的分享Dialog
 */
public final class ShortTextShareDialog extends BaseDialog<ShortTextShareDelegate> {

    public static final Companion Companion =new Companion(null);

    public  static  final  class Companion{
        public Companion(){}

        public Companion(DefaultConstructorMarker marker){
            this();
        }

        public static final ShortTextShareDialog show(@NotNull FragmentActivity activity,boolean isAuthorSelf){
            Intrinsics.checkNotNullParameter(activity,"activity");
            ShortTextShareDialog dialog=new ShortTextShareDialog();
            // The flag is stored on the instance before show, so it is already in place when
            // onCreate hands it to the delegate.
            dialog.isAuthorSelf = isAuthorSelf;
            dialog.show(activity.getSupportFragmentManager(),"SendCommentDialog");
            return dialog;
        }
    }

    /**
     * May stay null. A tapped row then only dismisses the dialog and reports nothing.
     */
    public Function1<? super NoteShareEnum, Unit> clickListener;

    /**
     * 是作者自己的笔记
     */
    public boolean isAuthorSelf;

    public final Function1<NoteShareEnum, Unit> getClickListener() {
        // Unchecked cast that narrows the wildcard type to the declared return type. Callers only
        // ever invoke the function with a NoteShareEnum.
        return (Function1) this.clickListener;
    }

    public final void setClickListener(Function1<? super NoteShareEnum, Unit> listener) {
        this.clickListener = listener;
    }

    private final void setListListener(){
        viewDelegate.getViewBinding().rv.addOnItemTouchListener(new SimpleRecyclerClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                super.onItemClick(itemView, position);
                // The position comes from the touch listener, and the item is read back from the
                // same adapter that onCreate filled.
                HomeModuleInfo moduleInfo = viewDelegate.getModuleAdapter().getItem(position);
                Function1<NoteShareEnum,Unit>  listener=getClickListener();
                // The listener runs before the dismiss below, so it sees the dialog still
                // attached.
                if (listener !=null) listener.invoke(NoteShareEnum.Companion.of(moduleInfo.getCode()));
                // Unlike the plain dismiss used for the cancel button, this variant still closes
                // the dialog if the host's state has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(){
        super.onCreate();
        //宽高设置
        setPercent(1.0F,0.0F,80);
        //点击外部能退出
        Dialog dialogF=getDialog();
        // Throws NullPointerException if the underlying Dialog has not been created yet. So this
        // setup must run after the framework has built the dialog.
        Intrinsics.checkNotNull(dialogF);
        dialogF.setCanceledOnTouchOutside(true);
        //点击外部能退出dialog，与上面的setCanceledOnTouchOutside代码相辅相成
        Dialog dialogS=getDialog();
        Intrinsics.checkNotNull(dialogS);
        dialogS.setCancelable(true);

        //适配器设置
        viewDelegate.setAuthorSelf(this.isAuthorSelf);
        ShortTextShareDelegate shortTextShareDelegate = this.viewDelegate;
        shortTextShareDelegate.getModuleAdapter().setDataSource(shortTextShareDelegate.getModuleArrays());

        // The cancel button closes the dialog without invoking clickListener.
        viewDelegate.setOnClickListener((v ->{dismiss();}), com.norronor.amap.R.id.tvCancel);
        setListListener();
    }

    @Override
    public Class<ShortTextShareDelegate> getDelegateClass() {
        return ShortTextShareDelegate.class;
    }
}
