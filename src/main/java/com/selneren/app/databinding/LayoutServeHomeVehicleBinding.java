/*
 * Connects a ConstraintLayout for vehicle display to typed fields: a VehicleBanner, a
 * ConstraintLayout clVehicleBanner, previous and next arrow images, a banner index text, brand and
 * state texts, a settings icon, and a FrameLayout with a RecyclerView and an ImageView
 * llParamMore. bind looks up all eleven children in field order, and the first one that comes back
 * null ends the labelled block with a NullPointerException naming its id. When every view is
 * found, the root is cast to ConstraintLayout and passed with the children to the constructor.
 * getRoot returns that same root.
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

public final class LayoutServeHomeVehicleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVehicleBanner;

  @NonNull
  public final FrameLayout flCarParam;

  @NonNull
  public final ImageView ivNextVehicle;

  @NonNull
  public final ImageView ivPreVehicle;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as ImageView; the view with id llParamMore must be an ImageView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView llParamMore;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvVehicleBrand;

  @NonNull
  public final TextView tvVehicleState;

  /**
   * The layout's vehicleBanner view must be of the VehicleBanner class for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final VehicleBanner vehicleBanner;

  /**
   * Assigns twelve references in argument order; bind passes them in the same order, so adding a
   * field means changing both.
   */
  public LayoutServeHomeVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVehicleBanner, @NonNull FrameLayout flCarParam,
      @NonNull ImageView ivNextVehicle, @NonNull ImageView ivPreVehicle,
      @NonNull ImageView ivSetting, @NonNull ImageView llParamMore, @NonNull RecyclerView rvParam,
      @NonNull TextView tvBannerIndex, @NonNull TextView tvVehicleBrand,
      @NonNull TextView tvVehicleState, @NonNull VehicleBanner vehicleBanner) {
    this.rootView = rootView;
    this.clVehicleBanner = clVehicleBanner;
    this.flCarParam = flCarParam;
    this.ivNextVehicle = ivNextVehicle;
    this.ivPreVehicle = ivPreVehicle;
    this.ivSetting = ivSetting;
    this.llParamMore = llParamMore;
    this.rvParam = rvParam;
    this.tvBannerIndex = tvBannerIndex;
    this.tvVehicleBrand = tvVehicleBrand;
    this.tvVehicleState = tvVehicleState;
    this.vehicleBanner = vehicleBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeHomeVehicleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure branch knows which view was absent.
    int id;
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

      // These two ids use underscore names while the others use camel case; each must match the
      // layout exactly.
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

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llParamMore;
      ImageView llParamMore = rootView.findViewById(id);
      if (llParamMore == null) {
        break missingId;
      }

      id = R.id.rvParam;
      RecyclerView rvParam = rootView.findViewById(id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      TextView tvBannerIndex = rootView.findViewById(id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvVehicleBrand;
      TextView tvVehicleBrand = rootView.findViewById(id);
      if (tvVehicleBrand == null) {
        break missingId;
      }

      id = R.id.tvVehicleState;
      TextView tvVehicleState = rootView.findViewById(id);
      if (tvVehicleState == null) {
        break missingId;
      }

      id = R.id.vehicleBanner;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id of another class throws ClassCastException, not the missing-view error.
      VehicleBanner vehicleBanner = rootView.findViewById(id);
      if (vehicleBanner == null) {
        break missingId;
      }

      // The root is cast after all eleven lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutServeHomeVehicleBinding((ConstraintLayout) rootView, clVehicleBanner,
          flCarParam, ivNextVehicle, ivPreVehicle, ivSetting, llParamMore, rvParam, tvBannerIndex,
          tvVehicleBrand, tvVehicleState, vehicleBanner);
    }
    // Example: if rvParam is missing, the lookups stop there, id holds R.id.rvParam, and the four
    // later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
