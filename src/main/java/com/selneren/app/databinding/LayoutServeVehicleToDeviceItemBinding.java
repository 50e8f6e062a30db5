/*
 * Gives typed access to the three ImageViews and two TextViews inside a view whose root is a
 * CardView. bind searches the given view for these five children in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it builds the binding, and getRoot
 * returns the card.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutServeVehicleToDeviceItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvState;

  public LayoutServeVehicleToDeviceItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBleState, @NonNull ImageView ivDevice, @NonNull ImageView ivWifiState,
      @NonNull TextView tvDeviceName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivBleState = ivBleState;
    this.ivDevice = ivDevice;
    this.ivWifiState = ivWifiState;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeVehicleToDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order is ivBleState, ivDevice, ivWifiState, tvDeviceName, tvState. If both text
    // views are absent, the error names tvDeviceName, because its check comes first.
    missingId: {
      id = R.id.ivBleState;
      ImageView ivBleState = rootView.findViewById(id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView ivWifiState = rootView.findViewById(id);
      if (ivWifiState == null) {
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

      // The passed view must itself be a CardView. Its children may sit anywhere below it, since
      // findViewById searches the whole subtree of the view it is called on.
      return new LayoutServeVehicleToDeviceItemBinding((CardView) rootView, ivBleState, ivDevice,
          ivWifiState, tvDeviceName, tvState);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource. A break
    // always leaves id set to a resource ID from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
