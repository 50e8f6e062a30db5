/*
 * Binds the point-choosing screen: a LinearLayout root with an etSearch field, a FrameLayout, a
 * search row, a cancel label and a clear-search icon. bind finds the five children under the root
 * in that order. It either returns a binding holding them or throws a NullPointerException with
 * the name of the first one missing. getRoot returns the root that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Holds the views of the point-choosing screen. This file imports com.norronor.amap.R, so every ID
 * here resolves through that class.
 */
public final class ChoosePointActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView vClearSearch;

  public ChoosePointActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llSearch, @NonNull TextView tvCancel,
      @NonNull ImageView vClearSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.llSearch = llSearch;
    this.tvCancel = tvCancel;
    this.vClearSearch = vClearSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePointActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = (ImageView) rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ChoosePointActivityBinding((LinearLayout) rootView, etSearch, frameLayout,
          llSearch, tvCancel, vClearSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
