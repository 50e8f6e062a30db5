/*
 * Wraps the root LinearLayout of an empty chat view; it has no child views to look up.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageChatEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MessageChatEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatEmptyBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, and a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageChatEmptyBinding((LinearLayout) rootView);
  }
}
