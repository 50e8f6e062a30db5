/*
 * Binds a layout whose LinearLayout root contains a single required button. bind looks the button
 * up by its id from com.norronor.amap.R. It throws with the id's resource name if the button is
 * absent, and otherwise wraps the root and the button.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class SubscribeResultDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  public SubscribeResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeResultDialogBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always R.id.btnConfirm when the error path runs.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SubscribeResultDialogBinding((LinearLayout) rootView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
