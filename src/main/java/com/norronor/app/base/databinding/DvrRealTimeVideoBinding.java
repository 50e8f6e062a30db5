/*
 * Binds the dvr_real_time_video view tree: a RelativeLayout root holding a fullscreen image, a
 * turn image, an ENDownloadView loading view from the enviews library, a FrameLayout surface
 * container and two time text views. bind resolves the six children in a fixed order and builds
 * the binding only when all are present; otherwise it names the first missing id. Both inflate
 * overloads run through bind, so callers never see a half-filled binding.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

import moe.codeest.enviews.ENDownloadView;

public final class DvrRealTimeVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvRecordTime;

  public DvrRealTimeVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivTurn, @NonNull ENDownloadView loading,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView tvCurTime,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.ivTurn = ivTurn;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.tvCurTime = tvCurTime;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets inflation give the root layout parameters from the parent,
    // while the code below decides whether the view is attached.
    View root = inflater.inflate(R.layout.dvr_real_time_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrRealTimeVideoBinding bind(@NonNull View rootView) {
    // Bind each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivTurn;
      ImageView ivTurn = rootView.findViewById(id);
      if (ivTurn == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is typed as ENDownloadView, so the layout must declare that class for
      // this id or the assignment throws ClassCastException.
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // CommonVideoLayoutEmptyControlBinding also looks up surface_container, so both layouts
      // share this id name.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a layout whose root is another type throws here
      // even though every child was found.
      return new DvrRealTimeVideoBinding((RelativeLayout) rootView, fullscreen, ivTurn, loading,
          surfaceContainer, tvCurTime, tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
