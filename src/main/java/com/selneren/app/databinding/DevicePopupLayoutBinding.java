/*
 * Binds a popup layout whose LinearLayout root holds one delete TextView; bind returns a binding
 * holding both or throws.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DevicePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  public DevicePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Success returns straight away; id is set only after the lookup fails, so the throw below
      // can only name tvDelete.
      TextView tvDelete = (TextView) rootView.findViewById(R.id.tvDelete);
      if (tvDelete != null) {
        return new DevicePopupLayoutBinding((LinearLayout) rootView, tvDelete);
      }
      id = R.id.tvDelete;
    }
    // getResourceName throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
