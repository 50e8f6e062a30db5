/*
 * Binds the four required child views of a rescue screen rooted in a ConstraintLayout, including a
 * map view, to typed final fields. bind looks each one up by id beneath the supplied root in a
 * fixed order and calls the constructor only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.xiangshuai.am.R;

public final class RescueActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button requestRescueButton;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView merchantInfoText;

  public RescueActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button requestRescueButton, @NonNull ImageView locationImage,
      @NonNull MapView mapView, @NonNull TextView merchantInfoText) {
    this.rootView = rootView;
    this.requestRescueButton = requestRescueButton;
    this.locationImage = locationImage;
    this.mapView = mapView;
    this.merchantInfoText = merchantInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RescueActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a missing view the break jumps past the constructor with id left at that lookup, so with
    // mapView absent the message names R.id.mapView even if tvMerchantInfo is also missing.
    missingId: {
      id = R.id.btnRequestRescue;
      Button requestRescueButton = rootView.findViewById(id);
      if (requestRescueButton == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvMerchantInfo;
      TextView merchantInfoText = rootView.findViewById(id);
      if (merchantInfoText == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new RescueActivityBinding((ConstraintLayout) rootView, requestRescueButton,
          locationImage, mapView, merchantInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
