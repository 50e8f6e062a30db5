/*
 * Shows each TeamMember as one row of the team map. The constructor gives CommonAdapter the row
 * layout, and getViewBindClass names FormTeamMemberItemBinding for every view type. For each
 * position, onBindViewHolder fills the row from the member taken by getItem.
 */
package com.norronor.amap.ui.team.create;

import android.content.Context;
import android.view.View;

import com.norronor.amap.R;
import com.norronor.amap.api.responses.TeamMember;
import com.norronor.amap.databinding.FormTeamMemberItemBinding;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * Horizontal row of team members on the team map: round avatar, team nickname and the leader tag
 * on the captain.
 */
public final class FormTeamMemberAdapter extends CommonAdapter<TeamMember> {

    public FormTeamMemberAdapter(Context context) {
        super(context, R.layout.form_team_member_item);
    }

    @Override
    public Class<FormTeamMemberItemBinding> getViewBindClass(int viewType) {
        return FormTeamMemberItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamMember item = getItem(position);
        FormTeamMemberItemBinding viewBinding = holder.getViewBinding();
        // Called on every bind, because a recycled row may arrive from any earlier position.
        viewBinding.ivAvatar.setDrawCircle();
        // The default avatar is passed for both image arguments, so a member whose avatar is null
        // or fails to load still shows the default avatar.
        ImageUtils.display(mContext, item.getTeamAvatar(), viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        viewBinding.tvName.setText(item.getTeamNickName());
        // Only isCaptain == 1 shows the tag; GONE also frees its space on other rows.
        viewBinding.tvIsLeader.setVisibility(item.isCaptain() == 1 ? View.VISIBLE : View.GONE);
    }
}
