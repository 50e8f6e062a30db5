/*
 * Wraps a layout whose root is a CardView and keeps references to its cover image, description
 * text and two bold text views, so callers can reach them without repeated lookups. bind resolves
 * each child by ID in a fixed order and either returns a fully populated binding or throws. The
 * constructor does no lookup of its own and stores whatever views it is given. getRoot returns the
 * card so it can be attached to a parent or set as content.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class MolvChinaLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final MediumBoldTextView updateTimeView;

  public MolvChinaLayoutBinding(@NonNull CardView rootView, @NonNull ImageView coverView,
      @NonNull TextView descView, @NonNull MediumBoldTextView titleView,
      @NonNull MediumBoldTextView updateTimeView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.descView = descView;
    this.titleView = titleView;
    this.updateTimeView = updateTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MolvChinaLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // only the first absent view in this order is reported; for example, with ivCover present and
    // tvDesc absent, the message names tvDesc.
    missingId: {
      id = R.id.ivCover;
      ImageView coverView = (ImageView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descView = (TextView) rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      // This ID comes from the com.norronor.amap R class while the others come from
      // com.xiangshuai.am, so both must resolve in the same layout.
      id = com.norronor.amap.R.id.tvTitle;
      MediumBoldTextView titleView = (MediumBoldTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      MediumBoldTextView updateTimeView = (MediumBoldTextView) rootView.findViewById(id);
      if (updateTimeView == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if the layout's root is another
      // type, even when every child was found.
      return new MolvChinaLayoutBinding((CardView) rootView, coverView, descView, titleView,
          updateTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
