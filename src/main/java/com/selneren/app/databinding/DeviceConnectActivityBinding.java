/*
 * Binds a device-connection screen: a LinearLayout root holding a LottieAnimationView and a
 * RecyclerView, both required. bind finds the animation view first, then the list, and throws a
 * NullPointerException naming the first one missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xiangshuai.am.R;

public final class DeviceConnectActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView rv;

  public DeviceConnectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for both failures; id is set before each lookup so
    // the throw below reports the right one.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Both views were found, so the root is cast to LinearLayout and the binding is built.
      return new DeviceConnectActivityBinding((LinearLayout) rootView, lottieAnimationView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
