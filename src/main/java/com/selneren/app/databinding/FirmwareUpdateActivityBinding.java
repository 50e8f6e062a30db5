/*
 * Binds a screen with a LinearLayout root holding an image view, a RecyclerView and an update
 * count text. bind resolves them in that order and throws a NullPointerException naming the first
 * missing ID; otherwise it returns the wrapper with all three children set.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class FirmwareUpdateActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain ImageView although it is looked up by the lottieAnimationView ID, so only
   * ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView updateCountText;

  public FirmwareUpdateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationView, @NonNull RecyclerView recyclerView,
      @NonNull TextView updateCountText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.updateCountText = updateCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning to ImageView compiles because findViewById is generic. If the view under this ID
      // is not an ImageView, a ClassCastException occurs at this assignment.
      ImageView animationView = rootView.findViewById(R.id.lottieAnimationView);
      if (animationView == null) {
        id = R.id.lottieAnimationView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      TextView updateCountText = rootView.findViewById(R.id.tvDeviceUpdateCount);
      if (updateCountText == null) {
        id = R.id.tvDeviceUpdateCount;
        break missingId;
      }

      return new FirmwareUpdateActivityBinding((LinearLayout) rootView, animationView, recyclerView,
          updateCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
