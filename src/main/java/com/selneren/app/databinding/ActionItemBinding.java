/*
 * Resolves six required children of a LinearLayout root in a fixed order and stops at the first
 * one absent, throwing an exception that names its id. Otherwise it passes all six, with the root,
 * to the constructor, which keeps them in public final fields that callers read directly.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.widget.LabelTextView;

import library.common.framework.ui.widget.RoundImageView;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJoinCnt;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LabelTextView tvTitle;

  /**
   * Four arguments are TextViews, so only position keeps tvAddress, tvJoinCnt, tvState and tvTime
   * apart; tvTitle is a LabelTextView, so swapping it with tvTime breaks compilation rather than
   * binding.
   */
  public ActionItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvAddress, @NonNull TextView tvJoinCnt, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull LabelTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAddress = tvAddress;
    this.tvJoinCnt = tvJoinCnt;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvJoinCnt;
      TextView tvJoinCnt = rootView.findViewById(R.id.tvJoinCnt);
      if (tvJoinCnt == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(R.id.tvState);
      if (tvState == null) {
        break missingId;
      }

      // tvTime and tvTitle use com.norronor.amap.R ids while the other views use the imported R; a
      // lookup fails if its id moves out of the class named here.
      id = com.norronor.amap.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.norronor.amap.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTitle;
      // The result is cast to LabelTextView, so the view with this id must be that class or a
      // subclass, or this assignment throws ClassCastException.
      LabelTextView tvTitle = rootView.findViewById(com.norronor.amap.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActionItemBinding((LinearLayout) rootView, ivCover, tvAddress, tvJoinCnt, tvState,
          tvTime, tvTitle);
    }
    // Example: if tvState is absent, ivCover, tvAddress and tvJoinCnt resolve first, and the
    // message then names tvState's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
