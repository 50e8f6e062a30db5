/*
 * Binds a FrameLayout-rooted screen with a scroll view, a top area with avatar, name and status
 * image, a price list, an agreement checkbox row with two text views, a pay button and an included
 * title layout. bind looks up each child id in turn. For the included title, it finds the included
 * root view and wraps it in its own LayoutVipTitleBinding. The first id not found stops the
 * lookups and triggers an exception naming it. Otherwise everything is passed to the constructor,
 * and getRoot returns the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.RoundImageView;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clTopBg;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutVipTitleBinding includeTitle;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final ListenableScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVipDesc;

  public VipActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox cbAgree, @NonNull ConstraintLayout clTopBg,
      @NonNull LayoutVipTitleBinding includeTitle, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivVipState, @NonNull LinearLayout llAgree,
      @NonNull RecyclerView rvPriceList, @NonNull ListenableScrollView scrollView,
      @NonNull TextView tvName, @NonNull TextView tvPrivacy, @NonNull TextView tvService,
      @NonNull TextView tvVipDesc) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAgree = cbAgree;
    this.clTopBg = clTopBg;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.ivVipState = ivVipState;
    this.llAgree = llAgree;
    this.rvPriceList = rvPriceList;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvVipDesc = tvVipDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a null result can break with id naming the absent
    // view. For example, if llAgree is missing, the checks for btnPay through ivVipState succeed
    // and the exception names llAgree.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clTopBg;
      ConstraintLayout clTopBg = rootView.findViewById(id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View, since only its id is checked here; its inner views
      // are located by the nested bind call below.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before ivAvatar is looked up. Anything thrown by the nested bind therefore propagates
      // out of this method before later ids are checked, without passing through the missing-id
      // message below.
      LayoutVipTitleBinding binding_includeTitle = LayoutVipTitleBinding.bind(includeTitle);

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipState;
      ImageView ivVipState = rootView.findViewById(id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.rvPriceList;
      RecyclerView rvPriceList = rootView.findViewById(id);
      if (rvPriceList == null) {
        break missingId;
      }

      // scrollView resolves through com.norronor.amap.R while the other ids use the imported
      // com.xiangshuai.am.R.
      id = com.norronor.amap.R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // Argument order follows the constructor, with binding_includeTitle in the includeTitle
      // slot; the root cast requires a FrameLayout.
      return new VipActivityBinding((FrameLayout) rootView, btnPay, cbAgree, clTopBg,
          binding_includeTitle, ivAvatar, ivVipState, llAgree, rvPriceList, scrollView, tvName,
          tvPrivacy, tvService, tvVipDesc);
    }
    // Uses whichever id was set last before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
