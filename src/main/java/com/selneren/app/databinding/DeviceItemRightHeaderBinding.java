/*
 * Binds a header row whose LinearLayout root holds one required MediumBoldTextView for a parent
 * name.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class DeviceItemRightHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView parentNameTextView;

  public DeviceItemRightHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView parentNameTextView) {
    this.rootView = rootView;
    this.parentNameTextView = parentNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemRightHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the multi-view bindings, this lookup returns early on success and sets id only on
      // failure, which is the only path that reaches the throw.
      MediumBoldTextView parentNameTextView = (MediumBoldTextView) rootView.findViewById(R.id.tvParentName);
      if (parentNameTextView != null) {
        return new DeviceItemRightHeaderBinding((LinearLayout) rootView, parentNameTextView);
      }
      id = R.id.tvParentName;
    }
    // Here id can only be tvParentName's ID, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
