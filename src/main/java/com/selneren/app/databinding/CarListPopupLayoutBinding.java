/*
 * Holds two TextViews under a LinearLayout root, both looked up by ID in bind(). The lookups run
 * in a fixed order, delete first, and the first one that comes back null decides which ID the
 * thrown message names. getRoot() returns the root that was passed in.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CarListPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  public CarListPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView editText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarListPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // Reached only when the delete view exists, so if both are absent the error names tvDelete,
      // not tvEdit.
      id = R.id.tvEdit;
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      return new CarListPopupLayoutBinding((LinearLayout) rootView, deleteText, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
