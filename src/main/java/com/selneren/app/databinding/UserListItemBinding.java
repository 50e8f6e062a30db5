/*
 * Holds typed references to nine child views of a ConstraintLayout-rooted layout, such as ivAvatar
 * and tvName, plus the root returned by getRoot. bind checks the nine child ids in a fixed order
 * and returns a binding only if all are present. Otherwise it throws a NullPointerException that
 * names the first id whose view is missing.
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

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivRealAuth;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final MediumBoldTextView tvAttention;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Typed as plain TextView here, unlike the MediumBoldTextView tvName in UserFragmentBinding, so
   * the two layouts need not use the same class for a view with that id.
   */
  @NonNull
  public final TextView tvName;

  public UserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAttention,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivRealAuth, @NonNull ImageView ivSex,
      @NonNull LinearLayout llAttention, @NonNull MediumBoldTextView tvAttention,
      @NonNull TextView tvDistance, @NonNull TextView tvIntroduce, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.ivRealAuth = ivRealAuth;
    this.ivSex = ivSex;
    this.llAttention = llAttention;
    this.tvAttention = tvAttention;
    this.tvDistance = tvDistance;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the same lookup-then-report pattern as the other bindings. For example, a failure on
   * tvIntroduce means the seven earlier lookups, ivAttention through tvDistance, all succeeded,
   * and the message names tvIntroduce.
   */
  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id, which is reported below.
    missingId: {
      /** ivAttention */
      id = R.id.ivAttention;
      ImageView ivAttention = (ImageView) rootView.findViewById(id);
      if (ivAttention == null) break missingId;

      /** ivAvatar */
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(id);
      if (ivAvatar == null) break missingId;

      /** ivRealAuth */
      id = R.id.ivRealAuth;
      ImageView ivRealAuth = (ImageView) rootView.findViewById(id);
      if (ivRealAuth == null) break missingId;

      /** ivSex */
      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) break missingId;

      /** llAttention */
      id = R.id.llAttention;
      LinearLayout llAttention = (LinearLayout) rootView.findViewById(id);
      if (llAttention == null) break missingId;

      /** tvAttention */
      id = R.id.tvAttention;
      MediumBoldTextView tvAttention = (MediumBoldTextView) rootView.findViewById(id);
      if (tvAttention == null) break missingId;

      /** tvDistance */
      id = com.norronor.amap.R.id.tvDistance;
      // Unlike its neighbours, this id is read from the second R class used elsewhere in these
      // bindings, not from the imported one.
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) break missingId;

      /** tvIntroduce */
      id = R.id.tvIntroduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) break missingId;

      /** tvName */
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) break missingId;

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new UserListItemBinding((ConstraintLayout) rootView, ivAttention, ivAvatar, ivRealAuth,
          ivSex, llAttention, tvAttention, tvDistance, tvIntroduce, tvName);
    }
    // Converts the failing numeric id into its resource name for the exception message; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
