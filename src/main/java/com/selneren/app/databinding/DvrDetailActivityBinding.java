/*
 * Holds typed references to a detail screen's views: a frame, an image view, a RecyclerView and a
 * LandLayoutVideo player under a LinearLayout root. bind resolves the four children in that fixed
 * order and stops at the first one that is absent. An error therefore names only the earliest
 * missing ID, even when several are missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.common.LandLayoutVideo;

public final class DvrDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LandLayoutVideo videoView;

  public DvrDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameView, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerView, @NonNull LandLayoutVideo videoView) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrDetailActivityBinding bind(@NonNull View rootView) {
    // This is set only on a break path. The success path returns from inside the labeled block, so
    // the code after the block runs only when a view is missing.
    int id;
    missingId: {
      FrameLayout frameView = rootView.findViewById(R.id.flView);
      if (frameView == null) {
        id = R.id.flView;
        break missingId;
      }

      ImageView photoView = rootView.findViewById(R.id.photoView);
      if (photoView == null) {
        id = R.id.photoView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      LandLayoutVideo videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        id = R.id.videoView;
        break missingId;
      }

      // The cast is checked only at runtime. A root of any other type throws ClassCastException
      // here, after all four lookups have succeeded.
      return new DvrDetailActivityBinding((LinearLayout) rootView, frameView, photoView,
          recyclerView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
