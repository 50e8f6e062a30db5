/*
 * Holds typed references to an image message from another user. The row has a cover avatar and a
 * multi-corner rounded image, with no error icon, under a ConstraintLayout root. bind looks up the
 * two children and throws on the first one that is absent.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;
import library.common.framework.ui.widget.image.MultiRoundImageView;

public final class MessageChatOtherImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final MultiRoundImageView image;

  public MessageChatOtherImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cover, @NonNull MultiRoundImageView image) {
    this.rootView = rootView;
    this.cover = cover;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatOtherImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found, so a layout
    // missing both views reports only ivCover.
    missingId: {
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivImage;
      MultiRoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if this row uses another root
      // class.
      return new MessageChatOtherImageItemBinding((ConstraintLayout) rootView, cover, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
