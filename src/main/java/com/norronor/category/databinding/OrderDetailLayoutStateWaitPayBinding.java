/*
 * Keeps direct references to the views of the order_detail_layout_state_wait_pay layout, so
 * callers can reach them without searching the tree again. There are two ways in. Either inflate
 * builds the tree from that layout resource and hands its root to bind, or a caller passes an
 * already inflated root straight to bind. bind looks up each of the nineteen required views by id
 * under that root. It passes them to the constructor only when every one is found, and throws at
 * the first absent view. All fields are final, so an instance keeps the views found at bind time.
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

public final class OrderDetailLayoutStateWaitPayBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException once all lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flOrderGoodsInfo;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWx;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llPayType;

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
  public final TextView tvResidueTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout vAddress;

  @NonNull
  public final LinearLayout vPayTypeAlipay;

  @NonNull
  public final LinearLayout vPayTypeWx;

  public OrderDetailLayoutStateWaitPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPay, @NonNull FrameLayout flOrderGoodsInfo,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWx, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llDelivery, @NonNull LinearLayout llPayType,
      @NonNull TextView tvAddress, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPhone, @NonNull TextView tvReceiver, @NonNull TextView tvResidueTime,
      @NonNull TextView tvState, @NonNull LinearLayout vAddress,
      @NonNull LinearLayout vPayTypeAlipay, @NonNull LinearLayout vPayTypeWx) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWx = ivPayWx;
    this.ivState = ivState;
    this.ivTopBg = ivTopBg;
    this.llDelivery = llDelivery;
    this.llPayType = llPayType;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.tvResidueTime = tvResidueTime;
    this.tvState = tvState;
    this.vAddress = vAddress;
    this.vPayTypeAlipay = vPayTypeAlipay;
    this.vPayTypeWx = vPayTypeWx;
  }

  /**
   * Meets the ViewBinding contract by returning the same object held in rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams suited to that
    // container. Passing false keeps the inflater from attaching the view, because attaching is
    // done in the next step when it is asked for.
    View root = inflater.inflate(R.layout.order_detail_layout_state_wait_pay, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as any other root, so a layout resource that lacks
    // a required id throws here as well.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and the lookups run in the fixed order
   * below. For example, suppose btnCancel and btnPay are found but flOrderGoodsInfo is not. The
   * block exits with id equal to R.id.flOrderGoodsInfo, and the later ids are never looked up.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivPayAlipay;
      ImageView ivPayAlipay = rootView.findViewById(id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.ivPayWx;
      ImageView ivPayWx = rootView.findViewById(id);
      if (ivPayWx == null) {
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

      id = R.id.llPayType;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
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

      id = R.id.tvResidueTime;
      TextView tvResidueTime = rootView.findViewById(id);
      if (tvResidueTime == null) {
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

      id = R.id.vPayTypeAlipay;
      LinearLayout vPayTypeAlipay = rootView.findViewById(id);
      if (vPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.vPayTypeWx;
      LinearLayout vPayTypeWx = rootView.findViewById(id);
      if (vPayTypeWx == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so every argument passed here is
      // non-null.
      return new OrderDetailLayoutStateWaitPayBinding((LinearLayout) rootView, btnCancel, btnPay,
          flOrderGoodsInfo, ivPayAlipay, ivPayWx, ivState, ivTopBg, llDelivery, llPayType,
          tvAddress, tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvResidueTime, tvState, vAddress,
          vPayTypeAlipay, vPayTypeWx);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
