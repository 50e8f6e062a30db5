/*
 * Binds a LinearLayout root to a RecyclerView and a LandLayoutVideo found by ID, and exposes the
 * root both as rootView and as root. bind throws a NullPointerException naming rvLabel or
 * videoView, whichever it fails to find first.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.common.LandLayoutVideo;

public final class ShortTextVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final LandLayoutVideo videoView;

  public ShortTextVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RecyclerView rvLabel, @NonNull LandLayoutVideo videoView) {
    this.rootView = rootView;
    this.root = root;
    this.rvLabel = rvLabel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextVideoLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
    // even if both children exist. The later cast in the constructor call yields this same object.
    LinearLayout root = (LinearLayout) rootView;
    int id;


    id = R.id.rvLabel;
    RecyclerView rvLabel = rootView.findViewById(R.id.rvLabel);
    if (rvLabel != null) {
      id = R.id.videoView;
      LandLayoutVideo videoView = rootView.findViewById(R.id.videoView);
      if (videoView != null) {
        return new ShortTextVideoLayoutBinding((LinearLayout) rootView, root, rvLabel,
            videoView);
      }
    }
    // For example, a missing rvLabel leaves id at R.id.rvLabel, and videoView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
