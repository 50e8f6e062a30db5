/*
 * Holds typed references to the views of one screen layout: a LinearLayout root with an animation
 * view, a list and two text views. The static bind method looks up each child by id in a fixed
 * order. Once all are found, it passes them with the root to the constructor. getRoot then returns
 * that same root object.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xiangshuai.am.R;

public final class VehicleCheckActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Filled from the view whose id is rv, not recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckState;

  @NonNull
  public final TextView tvGoDistributor;

  public VehicleCheckActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCheckState, @NonNull TextView tvGoDistributor) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.tvCheckState = tvCheckState;
    this.tvGoDistributor = tvGoDistributor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCheckActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a find returns null the break leaves id naming that
    // view for the code after the block. For example, if tvCheckState is absent, the first two
    // lookups succeed and the exception names the tvCheckState id.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCheckState;
      TextView tvCheckState = rootView.findViewById(id);
      if (tvCheckState == null) {
        break missingId;
      }

      id = R.id.tvGoDistributor;
      TextView tvGoDistributor = rootView.findViewById(id);
      if (tvGoDistributor == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new VehicleCheckActivityBinding((LinearLayout) rootView, lottieAnimationView,
          recyclerView, tvCheckState, tvGoDistributor);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
