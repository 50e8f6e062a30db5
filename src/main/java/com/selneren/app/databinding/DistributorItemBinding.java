/*
 * Binds one distributor list row: a ConstraintLayout root with a cover RoundImageView, a bold name
 * text, address, distance and need-time texts, a distance container and a confirm Button. bind
 * resolves the seven ids on the row's root, drawing them from two R classes. Only when all of them
 * exist does it cast the root and build the holder; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class DistributorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as the library's RoundImageView, so the element at ivCover must be that class; a plain
   * ImageView would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  /**
   * Likewise typed as MediumBoldTextView, so the tvName element must be declared with that widget
   * class.
   */
  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView needTimeText;

  public DistributorItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull RoundImageView coverImage, @NonNull LinearLayout distanceLayout,
      @NonNull TextView addressText, @NonNull TextView distanceText,
      @NonNull MediumBoldTextView nameText, @NonNull TextView needTimeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.coverImage = coverImage;
    this.distanceLayout = distanceLayout;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.needTimeText = needTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unqualified R here is the imported one, which supplies btnConfirm and tvDistance; the
      // other five ids go through the fully qualified class, so each must exist under the class
      // its lookup uses.
      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.ivCover;
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llDistance;
      LinearLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvName;
      MediumBoldTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvNeedTime;
      TextView needTimeText = rootView.findViewById(id);
      if (needTimeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the dialog bindings, whose roots are
      // LinearLayouts.
      return new DistributorItemBinding((ConstraintLayout) rootView, confirmButton, coverImage,
          distanceLayout, addressText, distanceText, nameText, needTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
