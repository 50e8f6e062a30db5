/*
 * Holds typed references to the twenty required children of the goods_attribute_dialog layout, so
 * callers reach them as fields instead of by repeated id lookups. Both inflate methods inflate the
 * layout and pass its root to bind; bind can also be called directly on a tree that already
 * exists. bind searches for each id in a fixed order and constructs the object only when every
 * lookup succeeds. Otherwise it throws, naming the first absent id, so a constructed instance
 * never holds a null field.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class GoodsAttributeDialogBinding implements ViewBinding {
  /**
   * The top of the layout; bind casts the view it receives to FrameLayout and stores that same
   * object, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout blurView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSpecPic;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llAttributes;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ScrollView svAttributes;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvGuidePriceDecimal;

  @NonNull
  public final TextView tvGuidePriceTip;

  @NonNull
  public final TextView tvIntegralUnit;

  @NonNull
  public final TextView tvRMB;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStock;

  /**
   * Stores each reference as given without checking it; bind is the path that confirms every view
   * exists before calling here.
   */
  public GoodsAttributeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout blurView, @NonNull LinearLayout clBottom,
      @NonNull FrameLayout flClose, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull ImageView ivSpecPic, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llAttributes, @NonNull LinearLayout llPrice,
      @NonNull ScrollView svAttributes, @NonNull TextView tvAddCart, @NonNull TextView tvAmount,
      @NonNull TextView tvBuyNow, @NonNull TextView tvGuidePrice,
      @NonNull TextView tvGuidePriceDecimal, @NonNull TextView tvGuidePriceTip,
      @NonNull TextView tvIntegralUnit, @NonNull TextView tvRMB, @NonNull TextView tvSpecs,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clBottom = clBottom;
    this.flClose = flClose;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivSpecPic = ivSpecPic;
    this.llAmount = llAmount;
    this.llAttributes = llAttributes;
    this.llPrice = llPrice;
    this.svAttributes = svAttributes;
    this.tvAddCart = tvAddCart;
    this.tvAmount = tvAmount;
    this.tvBuyNow = tvBuyNow;
    this.tvGuidePrice = tvGuidePrice;
    this.tvGuidePriceDecimal = tvGuidePriceDecimal;
    this.tvGuidePriceTip = tvGuidePriceTip;
    this.tvIntegralUnit = tvIntegralUnit;
    this.tvRMB = tvRMB;
    this.tvSpecs = tvSpecs;
    this.tvStock = tvStock;
  }

  /**
   * Satisfies ViewBinding by exposing the root, so the caller can hand the whole inflated tree to
   * whatever displays it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAttributeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only shapes the root's layout params, and attaching
    // is done by hand below so bind receives this layout's own root instead of the parent, which
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.goods_attribute_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // passing true also requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsAttributeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching rootView and its descendants. The generic
    // findViewById casts to the declared type, so a view with the right id but an unrelated class
    // throws ClassCastException instead of leaving the block.
    missingId: {
      id = R.id.blurView;
      ConstraintLayout blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // Order decides which id the error names. For example, if blurView is found but cl_bottom is
      // not, id is left at R.id.cl_bottom, the block is exited, and no later lookup runs.
      id = R.id.cl_bottom;
      LinearLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_spec_pic;
      ImageView ivSpecPic = rootView.findViewById(id);
      if (ivSpecPic == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_attributes;
      LinearLayout llAttributes = rootView.findViewById(id);
      if (llAttributes == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.sv_attributes;
      ScrollView svAttributes = rootView.findViewById(id);
      if (svAttributes == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView tvGuidePrice = rootView.findViewById(id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tvGuidePriceDecimal;
      TextView tvGuidePriceDecimal = rootView.findViewById(id);
      if (tvGuidePriceDecimal == null) {
        break missingId;
      }

      id = R.id.tvGuidePriceTip;
      TextView tvGuidePriceTip = rootView.findViewById(id);
      if (tvGuidePriceTip == null) {
        break missingId;
      }

      id = R.id.tvIntegralUnit;
      TextView tvIntegralUnit = rootView.findViewById(id);
      if (tvIntegralUnit == null) {
        break missingId;
      }

      id = R.id.tvRMB;
      TextView tvRMB = rootView.findViewById(id);
      if (tvRMB == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast assumes the root passed to bind is
      // a FrameLayout.
      return new GoodsAttributeDialogBinding((FrameLayout) rootView, blurView, clBottom, flClose,
          ivMinus, ivPlus, ivSpecPic, llAmount, llAttributes, llPrice, svAttributes, tvAddCart,
          tvAmount, tvBuyNow, tvGuidePrice, tvGuidePriceDecimal, tvGuidePriceTip, tvIntegralUnit,
          tvRMB, tvSpecs, tvStock);
    }
    // Converts the numeric id to its full resource name, so the message shows the layout's id text
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
