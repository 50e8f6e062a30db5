/*
 * Holds direct references into a ConstraintLayout-rooted layout with a state button, a rounded
 * cover image, description text and name text. bind checks the four children in order and returns
 * a binding only when each is present with its expected widget type; otherwise it throws an
 * exception naming the first missing ID. The fields are final, so a binding stays tied to the one
 * view tree passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class MolvDarenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView stateButton;

  @NonNull
  public final RoundImageView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final MediumBoldTextView nameView;

  public MolvDarenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView stateButton, @NonNull RoundImageView coverView,
      @NonNull TextView descView, @NonNull MediumBoldTextView nameView) {
    this.rootView = rootView;
    this.stateButton = stateButton;
    this.coverView = coverView;
    this.descView = descView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MolvDarenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order btnState, ivCover, tvDesc, tvName decides which ID the exception reports
    // when several views are missing.
    missingId: {
      id = R.id.btnState;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class makes the cast throw ClassCastException before the null check is reached.
      MediumBoldTextView stateButton = (MediumBoldTextView) rootView.findViewById(id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundImageView coverView = (RoundImageView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descView = (TextView) rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView nameView = (MediumBoldTextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      return new MolvDarenLayoutBinding((ConstraintLayout) rootView, stateButton, coverView,
          descView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
