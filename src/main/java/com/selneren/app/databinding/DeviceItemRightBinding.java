/*
 * Binds a device row with a LinearLayout root, an icon ImageView and two TextViews, one for adding
 * a device and one for its name. bind finds them in that order and returns a binding only when all
 * three are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DeviceItemRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceName;

  public DeviceItemRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvAddDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemRightBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID just searched for, so the throw after the block reports that
    // view and no later one.
    missingId: {
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = (ImageView) rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = (TextView) rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new DeviceItemRightBinding((LinearLayout) rootView, ivDeviceIcon, tvAddDevice,
          tvDeviceName);
    }
    // For example, with the icon present but tvAddDevice missing, id is tvAddDevice's ID and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
