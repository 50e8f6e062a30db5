/*
 * Binds an order-detail state layout. Its LinearLayout root holds a delete button, a goods-info
 * frame, state and top-background images, delivery and address containers, and text views for
 * address, order number, order time, phone, receiver and state. bind walks all twelve children by
 * id in field order and builds the object only when every one is found, so the first absent id in
 * that order is the one reported. Both inflate overloads inflate the layout detached, add it to
 * the parent only on request, then pass the root to bind.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class OrderDetailLayoutStateCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final FrameLayout flOrderGoodsInfo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvState;

  /**
   * Looked up as a LinearLayout; the generic findViewById casts its result to that type on
   * assignment, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout vAddress;

  public OrderDetailLayoutStateCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llDelivery, @NonNull TextView tvAddress,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPhone,
      @NonNull TextView tvReceiver, @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.ivState = ivState;
    this.ivTopBg = ivTopBg;
    this.llDelivery = llDelivery;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.tvState = tvState;
    this.vAddress = vAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLayoutStateCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs; attaching inside inflate would return the parent instead whenever a parent is given.
    View root = inflater.inflate(R.layout.order_detail_layout_state_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutStateCancelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Twelve lookups run in field order; for example, a layout whose only gap is tvPhone passes
    // eight checks, breaks on the ninth, and the message names tvPhone.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vAddress;
      LinearLayout vAddress = rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; all are non-null here, and only the root
      // cast can still fail.
      return new OrderDetailLayoutStateCancelBinding((LinearLayout) rootView, btnDelete,
          flOrderGoodsInfo, ivState, ivTopBg, llDelivery, tvAddress, tvOrderNo, tvOrderTime, tvPhone,
          tvReceiver, tvState, vAddress);
    }
    // The message joins the fixed prefix with the resource name, so in the tvPhone case above it
    // ends in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
