/*
 * Gives typed access to the children of a view whose root is a ConstraintLayout: containers,
 * ImageViews, a RecyclerView, TextViews and a VehicleBanner. bind fills thirteen fields from one
 * view. Twelve come from ID lookups in a fixed order, and one, root, is the passed view itself
 * cast. Any absent ID ends the lookups and throws a NullPointerException naming that ID. Otherwise
 * every reference goes to the constructor, whose parameter order matches the field order.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.ui.serve.home.vehicle.banner.VehicleBanner;

public final class LayoutServeVehicleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVehicleBanner;

  @NonNull
  public final FrameLayout flCarParam;

  @NonNull
  public final ImageView ivBluetoothState;

  @NonNull
  public final ImageView ivNextVehicle;

  @NonNull
  public final ImageView ivPreVehicle;

  @NonNull
  public final ImageView ivWifiState;

  /**
   * The view under llParamMore must be an ImageView. If it is another class, the typed assignment
   * in bind throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final ImageView llParamMore;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvVehicleState;

  @NonNull
  public final VehicleBanner vehicleBanner;

  public LayoutServeVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVehicleBanner, @NonNull FrameLayout flCarParam,
      @NonNull ImageView ivBluetoothState, @NonNull ImageView ivNextVehicle,
      @NonNull ImageView ivPreVehicle, @NonNull ImageView ivWifiState,
      @NonNull ImageView llParamMore, @NonNull ConstraintLayout root, @NonNull RecyclerView rvParam,
      @NonNull TextView tvAddress, @NonNull TextView tvBannerIndex,
      @NonNull TextView tvVehicleState, @NonNull VehicleBanner vehicleBanner) {
    this.rootView = rootView;
    this.clVehicleBanner = clVehicleBanner;
    this.flCarParam = flCarParam;
    this.ivBluetoothState = ivBluetoothState;
    this.ivNextVehicle = ivNextVehicle;
    this.ivPreVehicle = ivPreVehicle;
    this.ivWifiState = ivWifiState;
    this.llParamMore = llParamMore;
    this.root = root;
    this.rvParam = rvParam;
    this.tvAddress = tvAddress;
    this.tvBannerIndex = tvBannerIndex;
    this.tvVehicleState = tvVehicleState;
    this.vehicleBanner = vehicleBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search runs from clVehicleBanner to vehicleBanner in field order, with root skipped.
    // Each step sets id first, so at a break id holds the exact ID that failed.
    missingId: {
      id = R.id.clVehicleBanner;
      ConstraintLayout clVehicleBanner = rootView.findViewById(id);
      if (clVehicleBanner == null) {
        break missingId;
      }

      id = R.id.flCarParam;
      FrameLayout flCarParam = rootView.findViewById(id);
      if (flCarParam == null) {
        break missingId;
      }

      id = R.id.ivBluetoothState;
      ImageView ivBluetoothState = rootView.findViewById(id);
      if (ivBluetoothState == null) {
        break missingId;
      }

      id = R.id.iv_next_vehicle;
      ImageView ivNextVehicle = rootView.findViewById(id);
      if (ivNextVehicle == null) {
        break missingId;
      }

      id = R.id.iv_pre_vehicle;
      ImageView ivPreVehicle = rootView.findViewById(id);
      if (ivPreVehicle == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView ivWifiState = rootView.findViewById(id);
      if (ivWifiState == null) {
        break missingId;
      }

      id = R.id.llParamMore;
      ImageView llParamMore = rootView.findViewById(id);
      if (llParamMore == null) {
        break missingId;
      }

      // No lookup happens here, because root is the root view itself. The cast throws
      // ClassCastException if the inflated root is some other type. It sits between the
      // llParamMore and rvParam lookups, matching the field order.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvParam;
      RecyclerView rvParam = rootView.findViewById(id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      TextView tvBannerIndex = rootView.findViewById(id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvVehicleState;
      TextView tvVehicleState = rootView.findViewById(id);
      if (tvVehicleState == null) {
        break missingId;
      }

      id = R.id.vehicleBanner;
      VehicleBanner vehicleBanner = rootView.findViewById(id);
      if (vehicleBanner == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the rootView and root fields
      // end up as the same instance.
      return new LayoutServeVehicleBinding((ConstraintLayout) rootView, clVehicleBanner, flCarParam,
          ivBluetoothState, ivNextVehicle, ivPreVehicle, ivWifiState, llParamMore, root, rvParam,
          tvAddress, tvBannerIndex, tvVehicleState, vehicleBanner);
    }
    // This point is reached only through a break. For example, if the nine lookups before it
    // succeed and tvBannerIndex is absent, id still holds that ID and the message ends in
    // id/tvBannerIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
