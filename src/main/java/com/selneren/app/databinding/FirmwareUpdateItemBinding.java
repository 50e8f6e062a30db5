/*
 * Wraps a row whose root is a LinearLayout and exposes its device-name and version text views as
 * fields, so callers don't repeat id lookups. bind finds each child by id under the given root,
 * stops at the first one that is absent, and otherwise builds the binding; getRoot hands back that
 * same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class FirmwareUpdateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceVersion;

  public FirmwareUpdateItemBinding(@NonNull LinearLayout root, @NonNull TextView deviceName,
      @NonNull TextView deviceVersion) {
    this.root = root;
    this.deviceName = deviceName;
    this.deviceVersion = deviceVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FirmwareUpdateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run tvDeviceName first, then tvDeviceVersion. If both are absent, the message names
    // tvDeviceName because the first break wins.
    missingId: {
      id = R.id.tvDeviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersion;
      TextView deviceVersion = rootView.findViewById(id);
      if (deviceVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after both
      // children were found.
      return new FirmwareUpdateItemBinding((LinearLayout) rootView, deviceName, deviceVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
