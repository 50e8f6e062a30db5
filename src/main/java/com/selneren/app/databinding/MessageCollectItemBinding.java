/*
 * Binds a collect list row rooted in a ConstraintLayout to five child views, looked up in a fixed
 * order: avatar, cover, message, name, time. bind stops at the first id it cannot find and throws
 * with that id's name; otherwise it hands all five and the cast root to the constructor, which
 * only stores them.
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

public final class MessageCollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the references unchecked; the NonNull marks guide tools and are not enforced at run
   * time.
   */
  public MessageCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage,
      @NonNull TextView messageText, @NonNull MediumBoldTextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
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
  public static MessageCollectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findViewById searches the root and its descendants; a view with the right id but another
      // type fails the cast with ClassCastException, not with the exception below.
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundImageView coverImage = (RoundImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Message and time ids come from the com.norronor.amap R class while the others come from
      // com.xiangshuai.am, so the layout must use ids from both.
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

      // The root is cast only after all five ids resolve, so a root that is not a ConstraintLayout
      // fails only at this point.
      return new MessageCollectItemBinding((ConstraintLayout) rootView, avatarImage, coverImage,
          messageText, nameText, timeText);
    }
    // id holds the first id not found. If only tvName is absent, the message names tvName and
    // tvTime is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
