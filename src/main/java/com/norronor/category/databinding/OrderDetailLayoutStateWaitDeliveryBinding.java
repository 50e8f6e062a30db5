/*
 * Wraps the views of the order_detail_layout_state_wait_delivery layout in typed final fields. Its
 * control flow matches the other order-detail bindings: inflate creates the tree and passes it to
 * bind, which looks up twelve children by id and stops at the first absent one. Compared with the
 * close-state binding, it holds btnCancel instead of btnDelete and clLogistics instead of
 * llDelivery. getRoot exposes the LinearLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

/**
 * Instances only carry references; they hold no other state, and every view field is final and
 * non-null after a successful bind.
 */
public final class OrderDetailLayoutStateWaitDeliveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final FrameLayout flOrderGoodsInfo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTopBg;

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
   * No validation happens here; bind guarantees that each argument was found before it constructs
   * the binding.
   */
  public OrderDetailLayoutStateWaitDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ConstraintLayout clLogistics,
      @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull TextView tvAddress, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPhone, @NonNull TextView tvReceiver,
      @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clLogistics = clLogistics;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.ivState = ivState;
    this.ivTopBg = ivTopBg;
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
  public static OrderDetailLayoutStateWaitDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_* attributes are not applied until the
    // caller adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attach stays false so that inflate returns
    // the new root, which bind then searches.
    View root = inflater.inflate(R.layout.order_detail_layout_state_wait_delivery, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutStateWaitDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Breaking out of this block skips the constructor call, so no partial binding is ever
    // returned; the code after the block always throws.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clLogistics;
      ConstraintLayout clLogistics = (ConstraintLayout) rootView.findViewById(id);
      if (clLogistics == null) {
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

      // All twelve children have been found by this point; the only remaining failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new OrderDetailLayoutStateWaitDeliveryBinding((LinearLayout) rootView, btnCancel,
          clLogistics, flOrderGoodsInfo, ivState, ivTopBg, tvAddress, tvOrderNo, tvOrderTime,
          tvPhone, tvReceiver, tvState, vAddress);
    }
    // If the first missing lookup is tvOrderNo, id holds R.id.tvOrderNo here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
