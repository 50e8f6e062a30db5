package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Binds a photo item with a rounded icon and a delete container, rooted at a FrameLayout.
 */
public final class PhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout llDelete;

  public PhotoItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The icon id comes from the com.norronor.amap resources and the delete id from com.xiangshuai.am;
   * both must exist in the inflated layout.
   */
  @NonNull
  public static PhotoItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llDelete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      return new PhotoItemLayoutBinding((FrameLayout) rootView, ivIcon, llDelete);
    }
    // Only reached via break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
