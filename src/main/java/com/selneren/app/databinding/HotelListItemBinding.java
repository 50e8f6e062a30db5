/*
 * Binds a list item layout with a ConstraintLayout root holding a RoundImageView and four
 * TextViews. bind looks the five children up in order, image first and title last, and builds the
 * instance only when all are found. The first missing one aborts with an exception carrying its
 * resource name.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class HotelListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView titleText;

  public HotelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView addressText,
      @NonNull TextView introduceText, @NonNull TextView levelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.addressText = addressText;
    this.introduceText = introduceText;
    this.levelText = levelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivCover;
      // The RoundImageView type is enforced at this assignment, so a view of another class under
      // ivCover throws ClassCastException here rather than the missing-view error.
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Example: if tvAddress and tvTitle are both absent, the check after this lookup breaks out
      // first and the message names tvAddress.
      id = R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // The title id comes from the com.norronor.amap R class rather than the app's own.
      id = com.norronor.amap.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups precede the root cast, so the ConstraintLayout type is only checked once
      // every child is present.
      return new HotelListItemBinding((ConstraintLayout) rootView, coverImage, addressText,
          introduceText, levelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
