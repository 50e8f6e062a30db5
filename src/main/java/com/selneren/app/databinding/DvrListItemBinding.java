/*
 * Binds a list row with a ConstraintLayout root holding a rounded cover image and time and title
 * text views. bind checks the cover first, then time, then title, so the first absent view in that
 * order is the one reported.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class DvrListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public DvrListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrListItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID failed, from either R class, and is read only on the break path below.
    int id;
    missingId: {
      RoundImageView coverImage = rootView.findViewById(R.id.ivCover);
      if (coverImage == null) {
        id = R.id.ivCover;
        break missingId;
      }

      // tvTime and tvTitle come from the com.norronor.amap R class while ivCover comes from
      // com.xiangshuai.am; the IDs must exist in the merged resources under those classes.
      TextView timeText = rootView.findViewById(com.norronor.amap.R.id.tvTime);
      if (timeText == null) {
        id = com.norronor.amap.R.id.tvTime;
        break missingId;
      }

      TextView titleText = rootView.findViewById(com.norronor.amap.R.id.tvTitle);
      if (titleText == null) {
        id = com.norronor.amap.R.id.tvTitle;
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new DvrListItemBinding((ConstraintLayout) rootView, coverImage, timeText, titleText);
    }
    // Builds a message of "Missing required view with ID: " followed by the package:type/entry
    // name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
