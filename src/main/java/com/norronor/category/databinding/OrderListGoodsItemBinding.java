/*
 * Binds the inflated order_list_goods_item layout to its LinearLayout root and the ivGoodsCover
 * image view. Both inflate overloads end in bind, which also accepts a view that was inflated
 * elsewhere.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OrderListGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivGoodsCover;

  public OrderListGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivGoodsCover) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies its
    // layout params; attaching happens just below when requested.
    View root = inflater.inflate(R.layout.order_list_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still set to R.id.ivGoodsCover, the only
    // view checked.
    missingId: {
      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderListGoodsItemBinding((LinearLayout) rootView, ivGoodsCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
