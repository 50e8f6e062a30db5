/*
 * Binds a detail screen whose root is a ListenableScrollView holding a ConstraintLayout found by
 * R.id.root. bind returns the binding when that single lookup succeeds and otherwise throws a
 * NullPointerException carrying the id's resource name.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.ListenableScrollView;

public final class ServeDeviceDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ListenableScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ServeDeviceDetailActivityBinding(@NonNull ListenableScrollView rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeDeviceDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.root;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The scroll view cast comes after the lookup, so a root of another type throws
      // ClassCastException here even though the child was found.
      return new ServeDeviceDetailActivityBinding((ListenableScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
