/*
 * Binds an ad dialog layout: its ConstraintLayout root, a rounded ad image and a close image view.
 * bind looks up ivAd and then vClose, and throws naming the first one absent; getRoot returns the
 * root it was given.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class HomeDialogAdAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView adImage;

  @NonNull
  public final ImageView closeButton;

  public HomeDialogAdAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView adImage, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogAdAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAd;
      // findViewById returns a generic type. If a view with this id exists but is not a
      // RoundImageView, this assignment fails with ClassCastException instead of being reported as
      // missing.
      RoundImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.vClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after both
      // children were found.
      return new HomeDialogAdAlertBinding((ConstraintLayout) rootView, adImage, closeButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
