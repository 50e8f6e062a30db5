/*
 * Binds a layout that has no child views with IDs, only a LinearLayout root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceOtaUpdateListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DeviceOtaUpdateListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaUpdateListEmptyBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path; bind fails only on a null root or, at the cast,
    // on a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceOtaUpdateListEmptyBinding((LinearLayout) rootView);
  }
}
