/*
 * Connects a device card layout to fields for its cover image, Bluetooth and Wi-Fi state icons, a
 * settings icon, a plain left view, the device name and its state text. bind looks up the seven
 * children by id in field order and breaks out at the first null, throwing a NullPointerException
 * that names that id. Otherwise it casts the root to CardView and returns a new binding. getRoot
 * returns that CardView.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutDeviceItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeviceSetting;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvState;

  /**
   * Assigns each argument to its field without checks; bind passes the arguments in the same order
   * as these fields.
   */
  public LayoutDeviceItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBleState,
      @NonNull ImageView ivCover, @NonNull ImageView ivDeviceSetting,
      @NonNull ImageView ivWifiState, @NonNull View leftView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivBleState = ivBleState;
    this.ivCover = ivCover;
    this.ivDeviceSetting = ivDeviceSetting;
    this.ivWifiState = ivWifiState;
    this.leftView = leftView;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CardView itself, which is also the parent that the lookups in bind searched.
    return rootView;
  }

  @NonNull
  public static LayoutDeviceItemBinding bind(@NonNull View rootView) {
    // Written before every lookup, so the failure branch reports the view that returned null.
    int id;
    missingId: {
      id = R.id.ivBleState;
      ImageView ivBleState = rootView.findViewById(id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDeviceSetting;
      ImageView ivDeviceSetting = rootView.findViewById(id);
      if (ivDeviceSetting == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView ivWifiState = rootView.findViewById(id);
      if (ivWifiState == null) {
        break missingId;
      }

      // leftView is kept as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.leftView;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The CardView cast happens last; a root of another type throws ClassCastException at this
      // point.
      return new LayoutDeviceItemBinding((CardView) rootView, ivBleState, ivCover, ivDeviceSetting,
          ivWifiState, leftView, tvDeviceName, tvState);
    }
    // Reachable only through a break; for example, a missing ivWifiState leaves id at
    // R.id.ivWifiState, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
