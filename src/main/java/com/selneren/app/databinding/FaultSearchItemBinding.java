/*
 * Binds a row with a LinearLayout root, a state image, a name text and a state text. bind resolves
 * them in that order and stops at the first absent view, so fixing one missing ID can expose the
 * next one on the following run.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class FaultSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  public FaultSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView stateImage,
      @NonNull TextView nameText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if both the name and state text views are
      // missing, id becomes the name view's ID and the state text is never searched.
      ImageView stateImage = rootView.findViewById(R.id.ivState);
      if (stateImage == null) {
        id = R.id.ivState;
        break missingId;
      }

      TextView nameText = rootView.findViewById(R.id.tvName);
      if (nameText == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView stateText = rootView.findViewById(R.id.tvState);
      if (stateText == null) {
        id = R.id.tvState;
        break missingId;
      }

      return new FaultSearchItemBinding((LinearLayout) rootView, stateImage, nameText, stateText);
    }
    // Turns the numeric id into its resource name, so the exception message identifies the layout
    // ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
