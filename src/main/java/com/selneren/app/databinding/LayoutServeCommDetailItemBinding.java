/*
 * Connects a LinearLayout row of an icon plus name, value and unit texts to typed fields. bind
 * resolves ivIcon first and then the three TextViews, stopping at the first null and throwing a
 * NullPointerException with that id's resource name. When all four are found, it casts the root
 * and builds the binding. getRoot returns that LinearLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class LayoutServeCommDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the five references in argument order, without checks.
   */
  public LayoutServeCommDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeCommDetailItemBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup; because it is set before each findViewById, the
    // failure branch reports the right one.
    int id;
    missingId: {
      // ivIcon uses the imported com.norronor.amap R class, while the three text ids below use
      // com.xiangshuai.am; each must match the id set in the layout.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The LinearLayout cast is done only after all four lookups succeed.
      return new LayoutServeCommDetailItemBinding((LinearLayout) rootView, ivIcon, tvName, tvUnit,
          tvValue);
    }
    // getResourceName resolves the id through the root's own Resources, whichever R class the id
    // came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
