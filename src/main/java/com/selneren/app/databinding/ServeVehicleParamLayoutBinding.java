/*
 * Binds a parameter row with a LinearLayout root to an icon and three text views for name, unit
 * and value. bind resolves each id in order and breaks out at the first null lookup, reporting
 * that id's resource name. Otherwise it casts the root and builds the binding, whose getRoot
 * returns that same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class ServeVehicleParamLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvParamName;

  @NonNull
  public final TextView tvParamUnit;

  @NonNull
  public final TextView tvParamValue;

  /**
   * The constructor only stores its arguments and performs no checks, so the non-null guarantee
   * comes from bind, not from direct construction.
   */
  public ServeVehicleParamLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvParamName, @NonNull TextView tvParamUnit,
      @NonNull TextView tvParamValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvParamName = tvParamName;
    this.tvParamUnit = tvParamUnit;
    this.tvParamValue = tvParamValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeVehicleParamLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // ivIcon comes from the imported com.norronor.amap.R while the text ids below come from
      // com.xiangshuai.am.R; each must resolve to the id used in the layout.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvParamName;
      TextView tvParamName = rootView.findViewById(id);
      if (tvParamName == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvParamUnit;
      TextView tvParamUnit = rootView.findViewById(id);
      if (tvParamUnit == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvParamValue;
      TextView tvParamValue = rootView.findViewById(id);
      if (tvParamValue == null) {
        break missingId;
      }

      return new ServeVehicleParamLayoutBinding((LinearLayout) rootView, ivIcon, tvParamName,
          tvParamUnit, tvParamValue);
    }
    // Example: if tvParamUnit is missing, id holds com.xiangshuai.am.R.id.tvParamUnit when the
    // block is left. The message then gives that id's name as resolved by the root's resources,
    // even though the icon id came from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
