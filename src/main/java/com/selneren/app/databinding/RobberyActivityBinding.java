/*
 * Binds a screen whose ConstraintLayout root holds two Buttons, a map view, a Space and a status
 * TextView. bind finds each by id, in a fixed order, under the given root and builds the binding
 * only when all five are present. The first missing one stops the search and produces a
 * NullPointerException naming its resource.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.xiangshuai.am.R;

public final class RobberyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button lockCarButton;

  @NonNull
  public final Button trackButton;

  @NonNull
  public final MapView mapView;

  /**
   * A Space draws nothing, but bind still requires it, so dropping it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView carStateText;

  public RobberyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button lockCarButton, @NonNull Button trackButton, @NonNull MapView mapView,
      @NonNull Space space, @NonNull TextView carStateText) {
    this.rootView = rootView;
    this.lockCarButton = lockCarButton;
    this.trackButton = trackButton;
    this.mapView = mapView;
    this.space = space;
    this.carStateText = carStateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RobberyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break carries the current id out of the block: with btnTrack missing, the message names
    // btnTrack, and mapView, space and tvCarState are never looked up.
    missingId: {
      id = R.id.btnLockCar;
      Button lockCarButton = rootView.findViewById(id);
      if (lockCarButton == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      Button trackButton = rootView.findViewById(id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCarState;
      TextView carStateText = rootView.findViewById(id);
      if (carStateText == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type throws ClassCastException here.
      return new RobberyActivityBinding((ConstraintLayout) rootView, lockCarButton, trackButton,
          mapView, space, carStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
