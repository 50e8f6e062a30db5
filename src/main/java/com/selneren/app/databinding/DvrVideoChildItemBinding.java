/*
 * Binds an item layout with a ConstraintLayout root, a RoundImageView cover and a date TextView.
 * bind looks up the cover before the date and reports the first absent ID through a
 * NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class DvrVideoChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView dateText;

  public DvrVideoChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrVideoChildItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup records its ID and breaks out, skipping the
    // constructor call. Falling off the end of the block is impossible because it ends in a
    // return.
    missingId: {
      RoundImageView coverImage = rootView.findViewById(R.id.ivCover);
      if (coverImage == null) {
        id = R.id.ivCover;
        break missingId;
      }

      TextView dateText = rootView.findViewById(R.id.tvDate);
      if (dateText == null) {
        id = R.id.tvDate;
        break missingId;
      }

      return new DvrVideoChildItemBinding((ConstraintLayout) rootView, coverImage, dateText);
    }
    // For example, if only the date view is missing, the cover lookup succeeds, id becomes the
    // date ID, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
