/*
 * Holds references to a layout with an ImageView and three TextViews under a ConstraintLayout
 * root. inflate inflates the layout and forwards its root to bind, and bind is also the entry
 * point for an already inflated view. bind looks up each child by id and throws with the resource
 * name of the first one it cannot find, so a binding it returns always has all four child fields
 * set. Because every field is final, a new binding is needed for each new view tree.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class HomeItemVipGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvVipWholesalePrice;

  public HomeItemVipGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGuidePrice, @NonNull TextView tvVipWholesalePrice) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
    this.tvVipWholesalePrice = tvVipWholesalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching happens below when requested,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.home_item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVipGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // ivGoodsCover is searched first; if tvGuidePrice is the first null, id is left as
    // R.id.tvGuidePrice, and tvVipWholesalePrice is not searched.
    missingId: {
      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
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

      id = R.id.tvVipWholesalePrice;
      TextView tvVipWholesalePrice = rootView.findViewById(id);
      if (tvVipWholesalePrice == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a ConstraintLayout or
      // the cast fails.
      return new HomeItemVipGoodsBinding((ConstraintLayout) rootView, ivGoodsCover, tvGoodsName,
          tvGuidePrice, tvVipWholesalePrice);
    }
    // The numeric id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
