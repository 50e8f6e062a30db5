package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Holds the single message view of a system chat item. This file imports R from com.norronor.amap, so
 * it resolves every id against that module.
 */
public final class MessageChatSystemItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  public MessageChatSystemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatSystemItemBinding bind(@NonNull View rootView) {
    int id;
    // If the message view is missing, the block exits to the error path below.
    missingId: {
      id = R.id.tvMessage;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MessageChatSystemItemBinding((LinearLayout) rootView, message);
    }
    // Names the missing id in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
