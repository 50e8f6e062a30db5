/*
 * Holds a LinearLayout root and the Button with id btnAdd inside it; bind finds the button, fails
 * with a NullPointerException naming btnAdd if it is absent, and otherwise returns a binding whose
 * getRoot gives back the same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeDeviceLayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  public ServeDeviceLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeDeviceLayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button addButton = (Button) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // The root's type is never checked before this cast, so passing any non-LinearLayout view
      // throws ClassCastException instead.
      return new ServeDeviceLayoutEmptyBinding((LinearLayout) rootView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
