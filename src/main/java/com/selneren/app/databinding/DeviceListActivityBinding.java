/*
 * Binds a screen whose LinearLayout root must contain one FrameLayout; bind returns a binding
 * holding both or throws.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Device list screen; it holds only a container frame, taken from com.norronor.amap.R.
 */
public final class DeviceListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public DeviceListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Success returns straight away; id is assigned only when the lookup fails, so the throw
      // below always names frameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
      if (frameLayout != null) {
        return new DeviceListActivityBinding((LinearLayout) rootView, frameLayout);
      }
      id = R.id.frameLayout;
    }
    // If frameLayout is absent the message is "Missing required view with ID: " plus the resource
    // name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
