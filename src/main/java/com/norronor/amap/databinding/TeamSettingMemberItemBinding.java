/*
 * Turns one team_setting_member_item row into typed fields: avatar, delete icon, leader tag and
 * name under a LinearLayout root. Both inflate methods end in bind, which finds the four children
 * by id in a fixed order. If any is missing, bind stops at that view and throws a
 * NullPointerException naming its resource, so a layout edit that drops or renames one of these
 * ids fails on the first bind.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * @package: com.norronor.amap.databinding
 * @desc: team_setting_member_item 对应的binding类
 */
public final class TeamSettingMemberItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvIsLeader;

  @NonNull
  public final TextView tvName;

  public TeamSettingMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivDel, @NonNull TextView tvIsLeader,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.tvIsLeader = tvIsLeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.team_setting_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingMemberItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labelled block with id still set to that view's id; for
    // example, a missing tvIsLeader leaves id as R.id.tvIsLeader, and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvIsLeader;
      TextView tvIsLeader = rootView.findViewById(id);
      if (tvIsLeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast needs a LinearLayout root.
      return new TeamSettingMemberItemBinding((LinearLayout) rootView, ivAvatar, ivDel, tvIsLeader,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
