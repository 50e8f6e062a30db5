/*
 * Holds typed references to the sixteen views of the chat screen, including a refresh container
 * with a classic header, the message list, a text input with image and more buttons, a
 * notification tip, a friend name title and a back area. bind resolves fifteen children from one
 * root in a fixed order, taking some ids from the app's R class and some from the
 * com.norronor.amap R class. It throws on the first id it cannot find. getRoot returns the root
 * LinearLayout that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class MessageChatActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classicHeader;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final ImageView closeTips;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout messageNotifyTips;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View space;

  @NonNull
  public final MediumBoldTextView tvFriendName;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final LinearLayout vBack;

  /**
   * Assigns all sixteen views unchanged, so the order of arguments must follow the field order.
   * Several adjacent parameters share a type, such as the ImageView and LinearLayout runs, and a
   * swapped pair would still compile.
   */
  public MessageChatActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classicHeader, @NonNull EditText contentInput,
      @NonNull RoundImageView avatar, @NonNull ImageView chooseImage, @NonNull ImageView closeTips,
      @NonNull ImageView ivMore, @NonNull LinearLayout llButton,
      @NonNull LinearLayout messageNotifyTips, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View space, @NonNull MediumBoldTextView tvFriendName, @NonNull TextView tvOpenPush,
      @NonNull LinearLayout vBack) {
    this.rootView = rootView;
    this.classicHeader = classicHeader;
    this.contentInput = contentInput;
    this.avatar = avatar;
    this.chooseImage = chooseImage;
    this.closeTips = closeTips;
    this.ivMore = ivMore;
    this.llButton = llButton;
    this.messageNotifyTips = messageNotifyTips;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.space = space;
    this.tvFriendName = tvFriendName;
    this.tvOpenPush = tvOpenPush;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id and breaks out of the block on null. After the block,
    // id therefore identifies the first view the layout lacks; the lookups after it are skipped.
    missingId: {
      id = R.id.classicHeader;
      // findViewById casts its result unchecked to the declared type, so a view with this id but
      // another class throws ClassCastException here instead of reaching the missing-id error.
      ClassicsHeader classicHeader = rootView.findViewById(id);
      if (classicHeader == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar, ivCloseTips, llMessageNotifyTips and rv are also looked up by the message center
      // bindings, so renaming any of them in this layout also affects those lookups.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivChooseImage;
      ImageView chooseImage = rootView.findViewById(id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView closeTips = rootView.findViewById(id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The llButton, llTitle and vBack ids come from the com.norronor.amap R class. Moving them into
      // the app's R would change which ids this binding expects.
      id = com.norronor.amap.R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llMessageNotifyTips;
      LinearLayout messageNotifyTips = rootView.findViewById(id);
      if (messageNotifyTips == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed as plain View, so any kind of view with this id satisfies the lookup; only
      // its absence fails.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      // tvFriendName must be a MediumBoldTextView, not just a TextView, or the assignment throws
      // ClassCastException.
      MediumBoldTextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tvOpenPush;
      TextView tvOpenPush = rootView.findViewById(id);
      if (tvOpenPush == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vBack;
      LinearLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen children have been found, so a
      // root of another class fails here with ClassCastException.
      return new MessageChatActivityBinding((LinearLayout) rootView, classicHeader, contentInput,
          avatar, chooseImage, closeTips, ivMore, llButton, messageNotifyTips, llTitle, recyclerView,
          smartRefreshLayout, space, tvFriendName, tvOpenPush, vBack);
    }
    // The failing id is looked up as a package:id/entry name. Whether that name shows the app's
    // package or the com.norronor.amap one depends on which resources define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
