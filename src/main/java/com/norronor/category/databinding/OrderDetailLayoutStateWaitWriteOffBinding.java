/*
 * Gives typed access to the thirteen views of the order_detail_layout_state_wait_write_off layout,
 * the root included. inflate creates the tree from the layout resource and passes its root to
 * bind. bind also accepts a root built elsewhere, finds each of the twelve required views in a
 * fixed order and builds the instance only if all are present.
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

public final class OrderDetailLayoutStateWaitWriteOffBinding implements ViewBinding {
  /**
   * Root of the layout, obtained by casting the view passed to bind, so that view has to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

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
   * Copies the given references without checking them. bind is the path that guarantees they are
   * non-null.
   */
  public OrderDetailLayoutStateWaitWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llDelivery, @NonNull TextView tvAddress,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPhone,
      @NonNull TextView tvReceiver, @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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

  /**
   * Returns the stored rootView for the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned detached and without container LayoutParams.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitWriteOffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateWaitWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while false holds off attaching until
    // attachToParent is checked.
    View root = inflater.inflate(R.layout.order_detail_layout_state_wait_write_off, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null result. If tvPhone were missing, for example, id would be
   * left at R.id.tvPhone, and tvReceiver, tvState and vAddress would not be searched for at all.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitWriteOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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

      // Reached only when every one of the twelve lookups returned a view.
      return new OrderDetailLayoutStateWaitWriteOffBinding((LinearLayout) rootView, btnCancel,
          flOrderGoodsInfo, ivState, ivTopBg, llDelivery, tvAddress, tvOrderNo, tvOrderTime,
          tvPhone, tvReceiver, tvState, vAddress);
    }
    // Reports the missing view by its resource name instead of by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
