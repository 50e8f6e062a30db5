/*
 * Inflates the order_goods_item layout, or wraps an already inflated copy of it, and holds direct
 * references to its ConstraintLayout root, one ImageView and three TextViews. Both inflate
 * overloads end in bind, which looks up each child by id and passes them all to the constructor.
 * Callers then read the public final fields instead of searching the view tree again.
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

public final class OrderGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  public OrderGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNumber, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so the returned root stays detached and has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that bind receives the layout root itself.
    // When parent is non-null, that parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.order_goods_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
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

      return new OrderGoodsItemBinding((ConstraintLayout) rootView, ivGoodsCover, tvGoodsName,
          tvNumber, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
