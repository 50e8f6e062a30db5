/*
 * Holds references to a layout with an ImageView, a RelativeLayout and two TextViews under a
 * ConstraintLayout root. inflate inflates the layout and hands its root to bind, which resolves
 * the four children by id in a fixed order. bind returns a binding only when every child exists;
 * otherwise it throws with the name of the first missing id. All fields are final and are never
 * reassigned after construction.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class HomeItemDiscountGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuidePrice;

  public HomeItemDiscountGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull RelativeLayout rlCover,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGuidePrice) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.rlCover = rlCover;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from the parent; a
    // requested attach then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.home_item_discount_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDiscountGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Search order is ivGoodsCover, rlCover, tvGoodsName, tvGuidePrice, so with both rlCover and
    // tvGuidePrice missing, only rlCover is reported.
    missingId: {
      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.rlCover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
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

      // The root must be a ConstraintLayout for this cast; the four children are already known to
      // be non-null here.
      return new HomeItemDiscountGoodsBinding((ConstraintLayout) rootView, ivGoodsCover, rlCover,
          tvGoodsName, tvGuidePrice);
    }
    // getResourceName maps the remaining id to its full resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
