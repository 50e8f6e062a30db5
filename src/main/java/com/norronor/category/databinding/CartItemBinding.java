/*
 * Wraps one inflated cart_item layout and exposes its ten required child views as final fields,
 * including a RoundImageView and two ImageViews. inflate reads the layout and delegates to bind.
 * bind resolves each id in turn under the given root and builds an instance only when none is
 * null. The first absent id ends the search and becomes the subject of the thrown exception.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CartItemBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout there; a layout whose root is another type fails at
   * that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores references as given with no checks; bind is the path that guarantees they are all
   * non-null.
   */
  public CartItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clDetail, @NonNull RoundImageView ivGoodsCover,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGuidePrice, @NonNull TextView tvNumber, @NonNull TextView tvSpec,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cb = cb;
    this.clDetail = clDetail;
    this.ivGoodsCover = ivGoodsCover;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
    this.tvNumber = tvNumber;
    this.tvSpec = tvSpec;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the add below attaches
    // it. In that case parent must not be null.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it still holds the id that could not be
    // found.
    int id;
    // A break from any check jumps past the return to the throw. If cb is found but clDetail is
    // not, id equals R.id.clDetail and that is the name reported.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView tvGuidePrice = rootView.findViewById(id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned a view.
      return new CartItemBinding((LinearLayout) rootView, cb, clDetail, ivGoodsCover, ivMinus,
          ivPlus, tvGoodsName, tvGuidePrice, tvNumber, tvSpec, tvTotalPrice);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
