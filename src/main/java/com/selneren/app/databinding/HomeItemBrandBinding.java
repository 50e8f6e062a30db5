/*
 * Wraps a brand row: a LinearLayout root with an icon image and a name text. bind looks up
 * ivBrandIcon and then tvBrandName, and throws naming the first missing id; otherwise it builds
 * the binding, whose getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class HomeItemBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView brandName;

  public HomeItemBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandIcon,
      @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBrandIcon;
      // A view with this id that is not an ImageView causes a ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeeded.
      return new HomeItemBrandBinding((LinearLayout) rootView, brandIcon, brandName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
