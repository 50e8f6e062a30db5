/*
 * Wraps a ConstraintLayout screen with a header, a device image and a RecyclerView, giving typed
 * references to each. The static bind method looks up clHeader, ivDevice and rv in that order
 * beneath the root and throws a NullPointerException naming the first one missing. Otherwise it
 * builds a binding whose getRoot returns the same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeTboxDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final RecyclerView recyclerView;

  public ServeTboxDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView deviceImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.deviceImage = deviceImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * These three ids also appear in ServeDeviceDetailLayoutMeterBinding, which checks two more
   * image views, so a layout bindable there has every child this method needs, though its root
   * must still be a ConstraintLayout.
   */
  @NonNull
  public static ServeTboxDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView deviceImage = (ImageView) rootView.findViewById(id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The header is found by id, but the root is only cast, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ServeTboxDetailActivityBinding((ConstraintLayout) rootView, header, deviceImage,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
