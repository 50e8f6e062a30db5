/*
 * Holds typed references to an image message sent by the current user. The row shows a cover
 * avatar, an error icon and a multi-corner rounded image. bind finds the three children in order
 * under a ConstraintLayout root and throws on the first one that is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;
import library.common.framework.ui.widget.image.MultiRoundImageView;

public final class MessageChatMineImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final MultiRoundImageView image;

  public MessageChatMineImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cover, @NonNull ImageView errorIcon,
      @NonNull MultiRoundImageView image) {
    this.rootView = rootView;
    this.cover = cover;
    this.errorIcon = errorIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatMineImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it at the absent view. For example, when
      // only ivError is missing, ivImage is never searched and the message names ivError.
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      MultiRoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // three children were found.
      return new MessageChatMineImageItemBinding((ConstraintLayout) rootView, cover, errorIcon,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
