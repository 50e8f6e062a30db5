/*
 * Binds a device detail section rooted in a ConstraintLayout: a header ConstraintLayout, a device
 * ImageView and a RecyclerView. bind checks clHeader, ivDevice and rv in that order beneath the
 * given root and builds the binding only when all three are found. The first missing id is
 * reported by resource name in a NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeDeviceDetailLayoutCommBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final RecyclerView recyclerView;

  public ServeDeviceDetailLayoutCommBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView deviceImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.deviceImage = deviceImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeDeviceDetailLayoutCommBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup, so a missing ivDevice is the one reported even when
    // rv is missing too.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView deviceImage = rootView.findViewById(id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast follows all three lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ServeDeviceDetailLayoutCommBinding((ConstraintLayout) rootView, headerLayout,
          deviceImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
