/*
 * Connects a LinearLayout root that holds a RecyclerView to typed fields. bind casts the root
 * first and then looks up rvDevice, throwing a NullPointerException that names rvDevice if it is
 * absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutServeDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final RecyclerView rvDevice;

  public LayoutServeDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLinear,
      @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.rootLinear = rootLinear;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the rvDevice check.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.rvDevice;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      return new LayoutServeDeviceBinding((LinearLayout) rootView, rootLinear, rvDevice);
    }
    // Only one lookup can break, so this message always names rvDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
