/*
 * Connects a LinearLayout root with an add button to typed fields. bind finds btnAdd, throwing a
 * NullPointerException with its resource name when it is absent. It then exposes the root both as
 * rootView and as containerLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutServeEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout containerLayout;

  public LayoutServeEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // containerLayout is the root itself rather than a child lookup, so it cannot be missing;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new LayoutServeEmptyBinding((LinearLayout) rootView, btnAdd, containerLayout);
    }
    // btnAdd is the only lookup, so any message from here names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
