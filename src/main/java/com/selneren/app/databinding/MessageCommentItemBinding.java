/*
 * Binds a comment list row rooted in a ConstraintLayout to nine child views: six TextViews, two
 * RoundImageViews and one MediumBoldTextView. bind resolves them in the same order as the fields.
 * It returns a binding only once all nine are found; otherwise it throws, naming the first missing
 * id. The constructor just stores what bind found, so callers should build instances through bind
 * rather than by hand.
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

public final class MessageCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView likeButton;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView commentText;

  /**
   * Filled from the view with id tvIsImage; it is held as a plain TextView.
   */
  @NonNull
  public final TextView imageFlagText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Takes its arguments in field order and stores them unchanged, with no null checks at run time.
   */
  public MessageCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentButton, @NonNull TextView likeButton,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage,
      @NonNull TextView commentText, @NonNull TextView imageFlagText, @NonNull TextView messageText,
      @NonNull MediumBoldTextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.commentText = commentText;
    this.imageFlagText = imageFlagText;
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
  public static MessageCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnComment;
      // The two ids with btn names are read as TextViews, so the layout views under those ids must
      // be TextViews or subclasses, or the cast throws ClassCastException.
      TextView commentButton = (TextView) rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.btnLike;
      TextView likeButton = (TextView) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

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

      id = R.id.tvComment;
      TextView commentText = (TextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvIsImage;
      TextView imageFlagText = (TextView) rootView.findViewById(id);
      if (imageFlagText == null) {
        break missingId;
      }

      // Message and time ids come from the com.norronor.amap R class, unlike the rest, which come
      // from the imported one.
      id = com.norronor.amap.R.id.tvMessage;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The name view must be a MediumBoldTextView here, unlike the follow row, which reads tvName
      // as a plain TextView.
      MediumBoldTextView nameText = (MediumBoldTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a wrong root
      // type shows up last.
      return new MessageCommentItemBinding((ConstraintLayout) rootView, commentButton, likeButton,
          avatarImage, coverImage, commentText, imageFlagText, messageText, nameText, timeText);
    }
    // id is the first id whose lookup returned null. If btnLike is missing, for example, the
    // message names btnLike, and the other seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
