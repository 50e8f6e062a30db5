/*
 * Wraps the views of the order_detail_layout_state_complete layout in typed final fields, fourteen
 * children plus the root. Inflating goes through bind, which resolves each child by id in
 * declaration order. It either returns a fully populated binding or throws for the first id that
 * is absent. This layout adds a ConstraintLayout clLogistics and a tvComplete text view, so bind
 * checks more ids than its counterparts do.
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
 * The fields are final and set only by the constructor, so a binding never points at views from
 * another inflation.
 */
public final class OrderDetailLayoutStateCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clLogistics;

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
  public final TextView tvComplete;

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

  public OrderDetailLayoutStateCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull ConstraintLayout clLogistics,
      @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llDelivery, @NonNull TextView tvAddress,
      @NonNull TextView tvComplete, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPhone, @NonNull TextView tvReceiver, @NonNull TextView tvState,
      @NonNull LinearLayout vAddress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clLogistics = clLogistics;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.ivState = ivState;
    this.ivTopBg = ivTopBg;
    this.llDelivery = llDelivery;
    this.tvAddress = tvAddress;
    this.tvComplete = tvComplete;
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
  public static OrderDetailLayoutStateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the manual addView below is what attaches, so that
    // the inflater returns the layout root rather than the parent passed in.
    View root = inflater.inflate(R.layout.order_detail_layout_state_complete, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, after the
      // layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutStateCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. For example, if
    // btnDelete is found but clLogistics is not, the break on the second check leaves id as
    // R.id.clLogistics.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clLogistics;
      // ConstraintLayout comes from androidx, so the layout must use that class, or a subclass of
      // it, for this cast to succeed.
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

      id = R.id.tvComplete;
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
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

      // The cast to LinearLayout is reached only after all fourteen lookups succeed, and it throws
      // ClassCastException if the root has another type.
      return new OrderDetailLayoutStateCompleteBinding((LinearLayout) rootView, btnDelete,
          clLogistics, flOrderGoodsInfo, ivState, ivTopBg, llDelivery, tvAddress, tvComplete,
          tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvState, vAddress);
    }
    // The resource name carries the package, type and entry, so the exception tells which id in
    // the layout is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
