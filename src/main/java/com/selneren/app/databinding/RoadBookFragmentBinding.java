/*
 * Binds a layout with a LinearLayout root holding an image, a ConstraintLayout container and two
 * TextViews. bind looks up each one by id under the root, stops at the first null and throws a
 * NullPointerException carrying that id's resource name. Only when all four are found does it
 * return a binding.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class RoadBookFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * bind assigns the view found at R.id.llEmpty through the generic findViewById, so a view there
   * that is not a ConstraintLayout fails on assignment with ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView optionText;

  public RoadBookFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadBookFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llEmpty;
      ConstraintLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      // The root cast follows all four lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RoadBookFragmentBinding((LinearLayout) rootView, emptyImage, emptyLayout,
          emptyText, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
