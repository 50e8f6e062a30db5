/*
 * Holds typed references into the order_item_single_sku layout: a LinearLayout root, one
 * ImageView, eight TextViews and a plain View. inflate builds the view tree from the layout and
 * passes the root to bind. bind looks up the ten descendants one by one and calls the constructor
 * only when all of them are present. The constructor does no checking of its own, so calling it
 * directly skips the null checks that bind performs.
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
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class OrderItemSingleSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final View vStateDot;

  /**
   * Stores the arguments as given without checking them; bind is what ensures none of them is
   * null.
   */
  public OrderItemSingleSkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount,
      @NonNull TextView tvSpec, @NonNull TextView tvState, @NonNull TextView tvTotalNumber,
      @NonNull View vStateDot) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvSpec = tvSpec;
    this.tvState = tvState;
    this.tvTotalNumber = tvTotalNumber;
    this.vStateDot = vStateDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSingleSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached root has no parent, so layout_ attributes on the root element are not turned
    // into LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSingleSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here so that inflate returns the layout root. An
    // inflater asked to attach would return the parent instead.
    View root = inflater.inflate(R.layout.order_item_single_sku, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSingleSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first stores its id, so after a break, id names the view that was not found.
    missingId: {
      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.vStateDot;
      View vStateDot = rootView.findViewById(id);
      if (vStateDot == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type,
      // even after every child was found.
      return new OrderItemSingleSkuBinding((LinearLayout) rootView, ivGoodsCover, tvDiscountAmount,
          tvGoodsName, tvOrderNo, tvOrderTime, tvPayAmount, tvSpec, tvState, tvTotalNumber,
          vStateDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
