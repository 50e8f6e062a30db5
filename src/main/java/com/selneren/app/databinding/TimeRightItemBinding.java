/*
 * Holds typed references to a row view's image, text and root LinearLayout, filled by bind from an
 * already inflated view; getRoot returns the same root that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class TimeRightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  public TimeRightItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseImage,
      @NonNull LinearLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRightItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID just searched, so the message names the first missing view.
    missingId: {
      id = R.id.ivChoose;
      ImageView chooseImage = (ImageView) rootView.findViewById(id);
      if (chooseImage == null) {
        break missingId;
      }

      // container is the root view itself, so container and rootView point at one object; a root
      // that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new TimeRightItemBinding((LinearLayout) rootView, chooseImage, container, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
