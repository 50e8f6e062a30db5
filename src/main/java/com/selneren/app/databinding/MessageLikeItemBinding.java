/*
 * Binds a like list row rooted in a ConstraintLayout to six child views: avatar and cover
 * RoundImageViews, content, message and time TextViews, and a MediumBoldTextView for the name.
 * bind looks them up in that field order and stops at the first one missing, throwing with its
 * resource name. When all six are found, it returns them with the cast root, and getRoot returns
 * that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class MessageLikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Keeps each view exactly as bind passes it; the NonNull marks are not checked at run time.
   */
  public MessageLikeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage,
      @NonNull TextView contentText, @NonNull TextView messageText,
      @NonNull MediumBoldTextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.contentText = contentText;
    this.messageText = messageText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLikeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundImageView coverImage = (RoundImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The content view is read as a TextView; a view with id tvContent of an unrelated type
      // throws ClassCastException here.
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Message and time ids are taken from the com.norronor.amap R class, the other ids from the
      // imported R class.
      id = com.norronor.amap.R.id.tvMessage;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView nameText = (MediumBoldTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout is reported only after
      // all six ids resolve.
      return new MessageLikeItemBinding((ConstraintLayout) rootView, avatarImage, coverImage,
          contentText, messageText, nameText, timeText);
    }
    // id names the first missing view. For example, a row lacking tvContent reports tvContent, and
    // tvMessage, tvName and tvTime are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
