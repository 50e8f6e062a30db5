/*
 * Inflates or wraps the order_goods_wait_receive_item layout and keeps typed references to its
 * ConstraintLayout root and seven descendants: a nested ConstraintLayout, an ImageView and five
 * TextViews. inflate creates the view tree, bind resolves every descendant by id, and the
 * constructor stores them in final fields. A binding therefore either holds all seven views or is
 * never built.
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

public final class OrderGoodsWaitReceiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsCover;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvDeliveryNumber;

  @NonNull
  public final TextView tvDeliveryState;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  public OrderGoodsWaitReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsCover, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvDeliveryNumber, @NonNull TextView tvDeliveryState,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNumber, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.clGoodsCover = clGoodsCover;
    this.ivGoodsCover = ivGoodsCover;
    this.tvDeliveryNumber = tvDeliveryNumber;
    this.tvDeliveryState = tvDeliveryState;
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
  public static OrderGoodsWaitReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing here attaches the result, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodsWaitReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_goods_wait_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsWaitReceiveItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so if clGoodsCover and tvSpec were both absent, only the
      // clGoodsCover id would be named in the exception.
      id = R.id.clGoodsCover;
      ConstraintLayout clGoodsCover = rootView.findViewById(id);
      if (clGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNumber;
      TextView tvDeliveryNumber = rootView.findViewById(id);
      if (tvDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.tvDeliveryState;
      TextView tvDeliveryState = rootView.findViewById(id);
      if (tvDeliveryState == null) {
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

      // The cast assumes the passed root is a ConstraintLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new OrderGoodsWaitReceiveItemBinding((ConstraintLayout) rootView, clGoodsCover,
          ivGoodsCover, tvDeliveryNumber, tvDeliveryState, tvGoodsName, tvNumber, tvSpec);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
