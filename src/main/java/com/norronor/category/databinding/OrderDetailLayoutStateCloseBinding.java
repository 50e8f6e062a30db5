/*
 * Wraps the views of the order_detail_layout_state_close layout in typed final fields so callers
 * reach them without repeated lookups. Both inflate variants inflate the layout and pass the root
 * to bind, which finds twelve child views by id in a fixed order. The instance is built only when
 * every lookup succeeds; otherwise bind throws, naming the first id it could not find. getRoot
 * hands back the LinearLayout the lookups started from.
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

/**
 * Each field is assigned once in the constructor and then never changes, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class OrderDetailLayoutStateCloseBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout vAddress;

  /**
   * The constructor performs no null checks of its own; bind runs them before calling it, so
   * direct callers must supply every view themselves.
   */
  public OrderDetailLayoutStateCloseBinding(@NonNull LinearLayout rootView,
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
  public static OrderDetailLayoutStateCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element have no container to
    // resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. Attaching is forced
    // off here, because with attach on, LayoutInflater would return the parent instead of the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.order_detail_layout_state_close, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutStateCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = (FrameLayout) rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = (LinearLayout) rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = (TextView) rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vAddress;
      LinearLayout vAddress = (LinearLayout) rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even when all twelve children are present.
      return new OrderDetailLayoutStateCloseBinding((LinearLayout) rootView, btnDelete,
          flOrderGoodsInfo, ivState, ivTopBg, llDelivery, tvAddress, tvOrderNo, tvOrderTime, tvPhone,
          tvReceiver, tvState, vAddress);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message;
    // for example, if only tvPhone is missing, the name ends in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
