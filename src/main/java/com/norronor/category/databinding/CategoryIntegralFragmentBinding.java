/*
 * Wraps the category_integral_fragment layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required id under the root, stops at the first one that is missing, and
 * otherwise passes every view to the constructor. The root must itself be a SmartRefreshLayout,
 * and that same object is stored as both rootView and smartRefreshLayout. The fields are set once
 * in the constructor and never change, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.category.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class CategoryIntegralFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it with the same object it uses
   * for smartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clIntegralBody;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llRightHeaderTitle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Not found by id: bind casts the root to fill this, so when built through bind it is the same
   * object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final TextView tvMineIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvParentCategoryName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public CategoryIntegralFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clIntegralBody,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivLine,
      @NonNull LinearLayout llCategoryList, @NonNull LinearLayout llPersonInfo,
      @NonNull LinearLayout llRightHeaderTitle, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvIntegralCount, @NonNull TextView tvIntegralDetail,
      @NonNull TextView tvIntegralRule, @NonNull TextView tvMineIntegral, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvParentCategoryName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clIntegralBody = clIntegralBody;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.llCategoryList = llCategoryList;
    this.llPersonInfo = llPersonInfo;
    this.llRightHeaderTitle = llRightHeaderTitle;
    this.llSearch = llSearch;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvIntegralRule = tvIntegralRule;
    this.tvMineIntegral = tvMineIntegral;
    this.tvName = tvName;
    this.tvParentCategoryName = tvParentCategoryName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryIntegralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from its
    // layout attributes, so those must be supplied when the root is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryIntegralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the addView below, so parent only
    // shapes the root's layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.category_integral_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CategoryIntegralFragmentBinding bind(@NonNull View rootView) {
    // "id" holds the id being looked up, so a missing view can be named in the exception.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the view that was not
    // found; only the first missing id in this order is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clIntegralBody;
      ConstraintLayout clIntegralBody = rootView.findViewById(id);
      if (clIntegralBody == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.llCategoryList;
      LinearLayout llCategoryList = rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      id = R.id.llPersonInfo;
      LinearLayout llPersonInfo = rootView.findViewById(id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.llRightHeaderTitle;
      LinearLayout llRightHeaderTitle = rootView.findViewById(id);
      if (llRightHeaderTitle == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      // The root itself is taken as smartRefreshLayout by a cast, not by findViewById; a root of
      // another type throws ClassCastException here, after the earlier lookups have passed.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = rootView.findViewById(id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralDetail;
      TextView tvIntegralDetail = rootView.findViewById(id);
      if (tvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tvIntegralRule;
      TextView tvIntegralRule = rootView.findViewById(id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      id = R.id.tvMineIntegral;
      TextView tvMineIntegral = rootView.findViewById(id);
      if (tvMineIntegral == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParentCategoryName;
      MediumBoldTextView tvParentCategoryName = rootView.findViewById(id);
      if (tvParentCategoryName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // smartRefreshLayout is passed twice, once as rootView and once for its own field.
      return new CategoryIntegralFragmentBinding(smartRefreshLayout, appBar,
          clIntegralBody, ivAvatar, ivBack, ivLine, llCategoryList, llPersonInfo,
          llRightHeaderTitle, llSearch, rvLeft, rvRight, smartRefreshLayout, toolbar,
          tvIntegralCount, tvIntegralDetail, tvIntegralRule, tvMineIntegral, tvName,
          tvParentCategoryName, tvPhone, tvTitle, vLine);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name, so the
    // message says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
