/*
 * Binds the inflated order_submit_success_activity layout to its ConstraintLayout root, a
 * RoundBanner and a LottieAnimationView. Both inflate overloads end in bind. It looks up the two
 * views by id, banner first, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norronor.app.base.banner.RoundBanner;
import com.norronor.category.R;

public final class OrderSubmitSuccessActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundBanner banner;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  public OrderSubmitSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBanner banner, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.banner = banner;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSubmitSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it is attached by the check below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.order_submit_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so if banner is present but lottieAnimationView is not,
    // the message names lottieAnimationView.
    missingId: {
      id = R.id.banner;
      RoundBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new OrderSubmitSuccessActivityBinding((ConstraintLayout) rootView, banner,
          lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
