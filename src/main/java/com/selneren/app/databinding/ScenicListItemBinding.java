/*
 * Binds a list row whose ConstraintLayout root shows a cover RoundImageView and three TextViews.
 * bind looks up ivCover, tvAddress, tvIntroduce and tvTitle in that order and returns a binding
 * only when each is found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ScenicListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView titleText;

  public ScenicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView addressText,
      @NonNull TextView introduceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.addressText = addressText;
    this.introduceText = introduceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenicListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a lookup fails, the break exits with id unchanged, so if tvAddress is missing the
    // message names it and the later two ids are never checked.
    missingId: {
      id = R.id.ivCover;
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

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

      // This id comes from a different R class than the other three, yet the lookup still searches
      // the same row tree.
      id = com.norronor.amap.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast follows all four lookups; a root of another type throws ClassCastException
      // here.
      return new ScenicListItemBinding((ConstraintLayout) rootView, coverImage, addressText,
          introduceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
