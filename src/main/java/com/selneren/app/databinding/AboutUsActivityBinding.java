/*
 * Binds the about-us layout: bind finds the version text view under the given root and wraps both,
 * or fails with the missing view's resource name.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds the views of the about-us screen; the version text is the only bound view.
 */
public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView versionCodeView;

  public AboutUsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView versionCodeView) {
    this.rootView = rootView;
    this.versionCodeView = versionCodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only way to the error path, and id then holds the
    // view that was not found.
    missingId: {
      id = R.id.tvVersionCode;
      TextView versionCodeView = rootView.findViewById(id);
      if (versionCodeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AboutUsActivityBinding((LinearLayout) rootView, versionCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
