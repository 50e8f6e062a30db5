/*
 * Binds one record row whose root is a LinearLayout, exposing a constraint Barrier, a cover
 * RoundImageView and five TextViews as final fields. bind searches under the given root for seven
 * ids drawn from two R classes, in declaration order, and constructs the binding only when none is
 * null. The first missing id ends the search and is reported by resource name in a
 * NullPointerException; later ids are not checked.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.RoundImageView;

public final class RescueRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind still requires it,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView goDetailText;

  @NonNull
  public final TextView imageCountText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  public RescueRecordItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView descText, @NonNull RoundImageView coverImage,
      @NonNull TextView goDetailText, @NonNull TextView imageCountText,
      @NonNull TextView stateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.descText = descText;
    this.coverImage = coverImage;
    this.goDetailText = goDetailText;
    this.imageCountText = imageCountText;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RescueRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // These five ids come from a different R class than barrier and tvTime; all seven are
      // matched against the same view tree under the root.
      id = com.xiangshuai.am.R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.ivCover;
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvGoDetail;
      TextView goDetailText = rootView.findViewById(id);
      if (goDetailText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvImageCount;
      TextView imageCountText = rootView.findViewById(id);
      if (imageCountText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvState;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all seven lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new RescueRecordItemBinding((LinearLayout) rootView, barrier, descText, coverImage,
          goDetailText, imageCountText, stateText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
