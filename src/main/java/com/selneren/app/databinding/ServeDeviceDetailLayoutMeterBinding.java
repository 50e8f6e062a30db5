/*
 * Wraps a ConstraintLayout view tree holding a header, three image views and a RecyclerView, and
 * gives a direct typed reference to each. The static bind method looks up every child by id
 * beneath the given root and checks each result in a fixed order. It then either builds an
 * instance from the found views or throws with the first id it could not find. Once built, the
 * references are final, and getRoot returns the same root that was passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeDeviceDetailLayoutMeterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView bleStateIcon;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView wifiStateIcon;

  @NonNull
  public final RecyclerView recyclerView;

  public ServeDeviceDetailLayoutMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView bleStateIcon,
      @NonNull ImageView deviceImage, @NonNull ImageView wifiStateIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.bleStateIcon = bleStateIcon;
    this.deviceImage = deviceImage;
    this.wifiStateIcon = wifiStateIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run clHeader, ivBleState, ivDevice, ivWifiState, then rv. If only ivDevice is absent,
   * id still holds R.id.ivDevice when the block is left, so the message names that view and
   * ivWifiState and rv are never searched.
   */
  @NonNull
  public static ServeDeviceDetailLayoutMeterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBleState;
      ImageView bleStateIcon = (ImageView) rootView.findViewById(id);
      if (bleStateIcon == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView deviceImage = (ImageView) rootView.findViewById(id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView wifiStateIcon = (ImageView) rootView.findViewById(id);
      if (wifiStateIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after all five children were found.
      return new ServeDeviceDetailLayoutMeterBinding((ConstraintLayout) rootView, header,
          bleStateIcon, deviceImage, wifiStateIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
