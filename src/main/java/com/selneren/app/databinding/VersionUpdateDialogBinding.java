/*
 * Binds a dialog laid out in a LinearLayout: a confirm button, top image, progress row with bar
 * and text, title, description, version text and a dismiss image. bind resolves nine ids in a
 * fixed order, some from the imported R class and others fully qualified. It fails on the first
 * view not found with an exception naming it. Once all are found, they are passed with the root to
 * the constructor, and getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class VersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Taken from the view whose id is progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Declared as ImageView, so the view with id vDismiss must be an ImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView vDismiss;

  public VersionUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivTop, @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionCode, @NonNull ImageView vDismiss) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivTop = ivTop;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvVersionCode = tvVersionCode;
    this.vDismiss = vDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found. For example, a missing tvTitle leaves id at the tvTitle value from the imported R
    // class.
    missingId: {
      // This R is the imported com.norronor.amap.R; the fully qualified lookups below use
      // com.xiangshuai.am.R, so each id must exist in the class named on its line.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // The progress bar's layout id is progress, not progressBar.
      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvVersionCode;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.vDismiss;
      ImageView vDismiss = rootView.findViewById(id);
      if (vDismiss == null) {
        break missingId;
      }

      // Reached only when all nine finds returned non-null; the root cast requires a LinearLayout.
      return new VersionUpdateDialogBinding((LinearLayout) rootView, btnConfirm, ivTop, llProgress,
          progressBar, tvDesc, tvProgress, tvTitle, tvVersionCode, vDismiss);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
