/*
 * Binds a layout whose root is a FrameLayout holding two images, a LinearLayout and two text
 * views. bind checks the children in order and throws with the missing view's name on the first
 * failure. The root is kept twice, as rootView and as rootFrame. Both refer to the same object, so
 * either field reaches the top-level frame.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvVersionCode;

  public SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSlogan,
      @NonNull ImageView ivSplash, @NonNull FrameLayout rootFrame, @NonNull LinearLayout titleView,
      @NonNull TextView tvCountDown, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.ivSlogan = ivSlogan;
    this.ivSplash = ivSplash;
    this.rootFrame = rootFrame;
    this.titleView = titleView;
    this.tvCountDown = tvCountDown;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field ivSlogan is filled from the id R.id.ivSlogn, so the layout must declare exactly
      // that id, not one matching the field name.
      id = R.id.ivSlogn;
      ImageView ivSlogan = rootView.findViewById(id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      // No lookup is made for rootFrame, which is the root itself cast to FrameLayout, so it
      // cannot be missing. A root that is not a FrameLayout fails here with ClassCastException,
      // before the remaining lookups run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.titleView;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // rootView and rootFrame receive the same object here.
      return new SplashActivityBinding((FrameLayout) rootView, ivSlogan, ivSplash, rootFrame,
          titleView, tvCountDown, tvVersionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
