/*
 * Binds one member row from form_team_member_item: a RoundImageView avatar, a leader marker text
 * and a name text under a ConstraintLayout root. inflate builds the row and bind finds the three
 * views by id. If any lookup returns null, bind throws with the id of the first missing view.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * @package: com.norronor.amap.databinding
 * @desc: form_team_member_item 对应的binding类
 */
public final class FormTeamMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvIsLeader;

  @NonNull
  public final TextView tvName;

  public FormTeamMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull TextView tvIsLeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvIsLeader = tvIsLeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list rows, pass the RecyclerView as parent with attachToParent false. This gives the row
   * the right layout params but leaves it unattached, as a RecyclerView requires of the views it
   * adds itself.
   */
  @NonNull
  public static FormTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_team_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTeamMemberItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are absent: ivAvatar first,
      // then tvIsLeader, then tvName.
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      // The root must be a ConstraintLayout; any other type fails this cast.
      return new FormTeamMemberItemBinding((ConstraintLayout) rootView, ivAvatar, tvIsLeader,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
