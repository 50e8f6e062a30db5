/*
 * Wraps a LinearLayout root and its one required RoundImageView child, returning both in a binding
 * or throwing when the child is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ActionJoinItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  public ActionJoinItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionJoinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after ivAvatar is found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActionJoinItemBinding((LinearLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
