/*
 * Holds typed references to a text message sent by the current user: a cover avatar, an error icon
 * and the message text, all inside a RelativeLayout root. bind finds the three children in order
 * and throws on the first one that is absent. It differs from the image variant only in the
 * message view and the root type.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class MessageChatMineTextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView message;

  public MessageChatMineTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView cover, @NonNull ImageView errorIcon, @NonNull TextView message) {
    this.rootView = rootView;
    this.cover = cover;
    this.errorIcon = errorIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatMineTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failed lookups one exit. On a break, id still holds the last id
    // tried, and that is the view the error names.
    missingId: {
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

      // The message id comes from the com.norronor.amap R class, while cover and errorIcon use the
      // app's R class.
      id = com.norronor.amap.R.id.tvMessage;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A ConstraintLayout root, as the image rows use, would
      // throw ClassCastException here.
      return new MessageChatMineTextItemBinding((RelativeLayout) rootView, cover, errorIcon,
          message);
    }
    // Only the first missing id is reported, as a package:id/entry name taken from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
