/*
 * Wraps the team_setting_member_del_item layout, whose binding holds only its root view and no
 * child views. inflate inflates the layout and passes it to bind, which rejects a null view and
 * casts the root to LinearLayout.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * @package: com.norronor.amap.databinding
 * @desc: team_setting_member_del_item 对应的binding类
 */
public final class TeamSettingMemberDelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TeamSettingMemberDelItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingMemberDelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingMemberDelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and handled by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.team_setting_member_del_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingMemberDelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new TeamSettingMemberDelItemBinding((LinearLayout) rootView);
  }
}
