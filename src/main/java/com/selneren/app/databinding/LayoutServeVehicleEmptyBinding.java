/*
 * Gives typed access to a Button, found under btnAdd, inside a view whose root is a LinearLayout.
 * bind needs only that one lookup. The container field is the root itself, so an absent button is
 * the only thing that raises the missing-view exception.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutServeVehicleEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout container;

  public LayoutServeVehicleEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeVehicleEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // container is the root cast again, not a child found by ID. After construction, container
      // and rootView refer to the same object.
      LinearLayout container = (LinearLayout) rootView;

      // Any root that is not a LinearLayout fails at the cast above with ClassCastException,
      // before this constructor runs.
      return new LayoutServeVehicleEmptyBinding((LinearLayout) rootView, addButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
