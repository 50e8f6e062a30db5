/*
 * Binds the common_banner_layout_vr view tree, whose ConstraintLayout root holds two images,
 * ivVRCover and vViewVR. inflate creates the tree, and bind resolves both children in order. bind
 * fails with a NullPointerException naming the first absent id, so the fields are never null once
 * a binding is built.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

public final class CommonBannerLayoutVrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVRCover;

  @NonNull
  public final ImageView vViewVR;

  public CommonBannerLayoutVrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVRCover, @NonNull ImageView vViewVR) {
    this.rootView = rootView;
    this.ivVRCover = ivVRCover;
    this.vViewVR = vViewVR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerLayoutVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerLayoutVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the root gets no layout parameters
    // from any parent.
    View root = inflater.inflate(R.layout.common_banner_layout_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerLayoutVrBinding bind(@NonNull View rootView) {
    // Bind each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivVRCover;
      ImageView ivVRCover = rootView.findViewById(id);
      if (ivVRCover == null) {
        break missingId;
      }

      id = R.id.vViewVR;
      ImageView vViewVR = rootView.findViewById(id);
      if (vViewVR == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other view type throws ClassCastException here
      // rather than a missing-view error.
      return new CommonBannerLayoutVrBinding((ConstraintLayout) rootView, ivVRCover, vViewVR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, which follows the fixed prefix in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
