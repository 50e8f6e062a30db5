/*
 * Holds typed references to a text message from another user: a cover avatar and the message text
 * under a RelativeLayout root. bind looks up both children in order and throws on the first one
 * that is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class MessageChatOtherTextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView message;

  public MessageChatOtherTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView cover, @NonNull TextView message) {
    this.rootView = rootView;
    this.cover = cover;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatOtherTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search, so the error after the block names whichever of the two
      // views was missing first.
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The message id comes from the com.norronor.amap R class, not the app's own R class.
      id = com.norronor.amap.R.id.tvMessage;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other class.
      return new MessageChatOtherTextItemBinding((RelativeLayout) rootView, cover, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
