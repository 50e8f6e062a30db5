/*
 * Binds a media item layout rooted at a ConstraintLayout, made of a rounded cover image, a delete
 * icon and a video icon. bind looks them up in the order ivCover, ivDelete, ivVideo. The first
 * absent view ends the lookups and its resource name goes into the thrown exception. Otherwise the
 * three views and the cast root go to the constructor.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class PublishPhotoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view in the layout with this id must be a RoundImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideo;

  public PublishPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from the com.norronor.amap resource class, while the cover and video ids use the
      // imported one.
      id = com.norronor.amap.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      return new PublishPhotoItemBinding((ConstraintLayout) rootView, ivCover, ivDelete, ivVideo);
    }
    // This point is reached only through a break. id then holds the last id assigned, for example
    // R.id.ivVideo if the cover and delete views were found but the video icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
