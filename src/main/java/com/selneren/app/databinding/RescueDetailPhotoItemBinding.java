/*
 * Binds a photo item layout: a FrameLayout root holding one RoundImageView found by R.id.ivIcon.
 * bind returns a binding only if that view is found and otherwise throws a NullPointerException
 * naming the id; getRoot returns the FrameLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.RoundImageView;

public final class RescueDetailPhotoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView iconImage;

  public RescueDetailPhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RescueDetailPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      RoundImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the icon lookup succeeds, so a root of another type fails
      // here with ClassCastException.
      return new RescueDetailPhotoItemBinding((FrameLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
