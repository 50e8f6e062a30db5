/*
 * Holds typed references to the views of one swipeable message center row: an avatar, the message
 * text and its count, a name, a time, and a delete area. bind looks up the six children in order
 * and stops at the first absent id. Otherwise it builds the binding around the root cast to
 * SwipeItemLayout. Because the delete area is a child of that same root, a row and its delete area
 * always come from one inflated item.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.category.ui.address.SwipeItemLayout;

import library.common.framework.ui.widget.RoundImageView;

public final class MessageCenterItemBinding implements ViewBinding {
  @NonNull
  public final SwipeItemLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout deleteButton;

  /**
   * Assigns the views without validation, so direct callers must keep each view paired with its
   * matching field.
   */
  public MessageCenterItemBinding(@NonNull SwipeItemLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView message, @NonNull TextView messageCount,
      @NonNull TextView name, @NonNull TextView time, @NonNull LinearLayout deleteButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
    this.messageCount = messageCount;
    this.name = name;
    this.time = time;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is overwritten before each one. A break therefore leaves
    // id at the first absent view, and that is the only one named in the error.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The message and time ids come from the com.norronor.amap R class, while the other ids come
      // from the app's R class.
      id = com.norronor.amap.R.id.tvMessage;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvMessageCnt;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vDelete;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root must be a SwipeItemLayout, or this cast throws ClassCastException once all six
      // children are found.
      return new MessageCenterItemBinding((SwipeItemLayout) rootView, avatar, message, messageCount,
          name, time, deleteButton);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/vDelete when only the delete area is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
