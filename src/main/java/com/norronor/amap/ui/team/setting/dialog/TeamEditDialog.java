/*
 * Shows a single-field text-entry dialog whose title, prefilled text and confirm callback are set
 * through chained setters on the instance returned by show. Companion.show creates and shows the
 * dialog under a fixed tag, and onCreate later copies title and content into the views and wires
 * the confirm and close buttons. Confirm passes the typed text to clickListener only when it is
 * non-empty and then dismisses; otherwise a toast appears and the dialog stays open.
 */
package com.norronor.amap.ui.team.setting.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norronor.amap.R;
import com.norronor.app.base.framework.BaseDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import library.common.framework.ui.widget.ToastHelper;
import library.common.util.APKUtils;

public final class TeamEditDialog extends BaseDialog<TeamEditDelegate> {
   public String title;
   public String content;
   /**
    * Receives the entered text on confirm. It may stay null, in which case confirm only dismisses.
    */
   public Function1<? super String, kotlin.Unit> clickListener;
   public static final TeamEditDialog.Companion Companion = new TeamEditDialog.Companion((DefaultConstructorMarker)null);

   public static TeamEditDialog show(FragmentActivity activity) {
      return Companion.show(activity);
   }

   public final TeamEditDialog setTitle(String title) {
      this.title = title;
      return this;
   }

   public final TeamEditDialog setContent(String content) {
      this.content = content;
      return this;
   }

   public final Function1<String, kotlin.Unit> getClickListener() {
      return (Function1<String, kotlin.Unit>)this.clickListener;
   }

   public final void setClickListener(Function1<? super String, kotlin.Unit> clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public Class<TeamEditDelegate> getDelegateClass() {
      return TeamEditDelegate.class;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.setPercent(1.0F, 0.0F, 80);
      Dialog dialog = this.getDialog();
      dialog.setCanceledOnTouchOutside(true);
      dialog = this.getDialog();
      dialog.setCancelable(true);
      TeamEditDelegate delegate = this.viewDelegate;
      // Focus and the soft keyboard are posted 50 ms later, so they run after onCreate has
      // returned rather than during view setup.
      delegate.getViewBinding().etName.postDelayed(new Runnable() {
         public final void run() {
            viewDelegate.getViewBinding().etName.requestFocus();
            APKUtils.showSoftInput(TeamEditDialog.this.getContext(), viewDelegate.getViewBinding().etName);
         }
      }, 50L);
      View.OnClickListener listener = new View.OnClickListener() {
         public final void onClick(View it) {
            if (!TextUtils.isEmpty(viewDelegate.getViewBinding().etName.getText())) {
               Function1<? super String, kotlin.Unit> clickListener = TeamEditDialog.this.clickListener;
               if (clickListener != null) {
                  // Passes the text exactly as typed, without trimming, since the emptiness check
                  // above only tests length; input made of spaces counts as non-empty.
                  clickListener.invoke(viewDelegate.getViewBinding().etName.getText().toString());
               }

               // Confirm uses the dismiss that tolerates state loss, while the close button below
               // uses plain dismiss.
               TeamEditDialog.this.dismissAllowingStateLoss();
            } else {
               ToastHelper.showToast(TeamEditDialog.this.getContext(), "请先输入内容");
            }

         }
      };
      delegate.setOnClickListener(listener, R.id.tvConfirm);
      listener = new View.OnClickListener() {
         public final void onClick(View it) {
            TeamEditDialog.this.dismiss();
         }
      };
      delegate.setOnClickListener(listener, R.id.ivClose);
      // title and content must be set before this method runs or they will not appear. The hint is
      // the prefix joined to the title, so a null title gives the text null after the prefix.
      this.viewDelegate.getViewBinding().tvTitle.setText(this.title);
      this.viewDelegate.getViewBinding().etName.setText(this.content);
      this.viewDelegate.getViewBinding().etName.setHint("请输入" + this.title);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final TeamEditDialog show(FragmentActivity activity) {
         TeamEditDialog par = new TeamEditDialog();
         // Each call builds and adds a new instance under the same fixed tag. The instance is
         // returned so the caller can chain setTitle, setContent and setClickListener.
         par.show(activity.getSupportFragmentManager(), "TeamEditDialog");
         return par;
      }
   }
}
