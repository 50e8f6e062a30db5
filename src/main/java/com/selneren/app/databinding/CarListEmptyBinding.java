/*
 * Holds the views of a layout whose LinearLayout root carries one required TextView, found by ID.
 * Callers pass an inflated view to bind(), which either returns the filled holder or throws;
 * getRoot() gives back that same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CarListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addCarText;

  public CarListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView addCarText) {
    this.rootView = rootView;
    this.addCarText = addCarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarListEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAddCar;
      TextView addCarText = (TextView) rootView.findViewById(id);
      if (addCarText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here even though the text view was found.
      return new CarListEmptyBinding((LinearLayout) rootView, addCarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
