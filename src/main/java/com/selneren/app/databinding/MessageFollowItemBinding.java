/*
 * Binds a follow list row rooted in a ConstraintLayout to nine child views: three ImageViews, a
 * RoundImageView, a LinearLayout, a MediumBoldTextView and three TextViews. bind looks them up one
 * by one in field order and throws at the first id it cannot find, naming that id. When every
 * lookup succeeds, it passes the views with the cast root to the constructor, which stores them
 * without further checks.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class MessageFollowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView realAuthIcon;

  @NonNull
  public final ImageView sexIcon;

  /**
   * A container view found by the id llAttention, separate from the attentionIcon and
   * attentionText views that are looked up on their own.
   */
  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final MediumBoldTextView attentionText;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain TextView, while the other item bindings type their name view as a
   * MediumBoldTextView.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the ten references as given; the NonNull marks are not enforced at run time.
   */
  public MessageFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attentionIcon, @NonNull RoundImageView avatarImage,
      @NonNull ImageView realAuthIcon, @NonNull ImageView sexIcon,
      @NonNull LinearLayout attentionLayout, @NonNull MediumBoldTextView attentionText,
      @NonNull TextView messageText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.avatarImage = avatarImage;
    this.realAuthIcon = realAuthIcon;
    this.sexIcon = sexIcon;
    this.attentionLayout = attentionLayout;
    this.attentionText = attentionText;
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
  public static MessageFollowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAttention;
      // Each lookup searches the root and all its descendants. The cast throws ClassCastException
      // when a view with this id exists but is not an ImageView.
      ImageView attentionIcon = (ImageView) rootView.findViewById(id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivRealAuth;
      ImageView realAuthIcon = (ImageView) rootView.findViewById(id);
      if (realAuthIcon == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView sexIcon = (ImageView) rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.llAttention;
      // The id must resolve to a LinearLayout itself; any other ViewGroup under this id fails the
      // cast.
      LinearLayout attentionLayout = (LinearLayout) rootView.findViewById(id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      MediumBoldTextView attentionText = (MediumBoldTextView) rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      // Message and time ids come from the com.norronor.amap R class while the other ids come from
      // the imported one.
      id = com.norronor.amap.R.id.tvMessage;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new MessageFollowItemBinding((ConstraintLayout) rootView, attentionIcon, avatarImage,
          realAuthIcon, sexIcon, attentionLayout, attentionText, messageText, nameText, timeText);
    }
    // id holds the failed lookup's id. If ivSex is missing, for example, the message names ivSex,
    // and llAttention and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
