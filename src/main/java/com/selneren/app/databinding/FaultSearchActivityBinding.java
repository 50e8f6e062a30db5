/*
 * Binds a screen with a LinearLayout root holding a LottieAnimationView and a RecyclerView. bind
 * checks the animation view, then the list. On the first absent one it throws a
 * NullPointerException whose message carries that view's resource name.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xiangshuai.am.R;

public final class FaultSearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  public FaultSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultSearchActivityBinding bind(@NonNull View rootView) {
    // This is written only on a break path. The compiler accepts its use after the block because
    // every path that leaves the block without returning assigns it first.
    int id;
    missingId: {
      LottieAnimationView animationView = rootView.findViewById(R.id.lottieAnimationView);
      if (animationView == null) {
        id = R.id.lottieAnimationView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast can still throw ClassCastException.
      return new FaultSearchActivityBinding((LinearLayout) rootView, animationView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
