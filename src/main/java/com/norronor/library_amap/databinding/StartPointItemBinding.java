/*
 * Binds the start_point_item layout, a LinearLayout root holding one TextView, to typed fields.
 * There is a single path: inflate builds the tree, and bind resolves tvPoint by id. bind then
 * either returns the binding or throws with the missing id's resource name.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

public final class StartPointItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPoint;

  public StartPointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added here when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.start_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartPointItemBinding bind(@NonNull View rootView) {
    // Leaves the block to throw when the required view is missing.
    int id;
    missingId: {
      id = R.id.tvPoint;
      // findViewById searches the root and all its descendants, so tvPoint can sit at any depth.
      // The root itself must still be a LinearLayout for the cast below.
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new StartPointItemBinding((LinearLayout) rootView, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
