/*
 * Binds CustomerResponse entries into molv_daren_layout rows, each with a round avatar, a nickname
 * and a follow button. The button's look reflects the user's follow state. Clicks on the button
 * are registered through the holder, so the adapter's item-child click handling, not this class,
 * acts on them.
 */
package com.norronor.app.ui.home;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MolvDarenLayoutBinding;
import com.norronor.app.api.responses.CustomerResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.FollowStateEnum;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MoLvDaRenAdapter extends CommonAdapter<CustomerResponse> {

    public MoLvDaRenAdapter(Context context
    ) {
        super(context, R.layout.molv_daren_layout);
    }

    @Override
    public Class<MolvDarenLayoutBinding> getViewBindClass(int viewType) {
        return MolvDarenLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerResponse response = getItem(position);
        MolvDarenLayoutBinding binding = (MolvDarenLayoutBinding) holder.getViewBinding();
        // Set before the image loads so that the avatar is drawn as a circle.
        binding.coverView.setDrawCircle();
        ImageUtils.display(mContext, response.getAvatar(), binding.coverView, R.drawable.user_default_avatar,
                R.drawable.user_default_avatar);
        binding.nameView.setText(response.getNickName());
        // Turns the raw follow state into one boolean that drives the button's selected state,
        // background and label together.
        boolean isFollowed = FollowStateEnum.Companion.isFollowedByState(
                response.getFollowState()
        );
        binding.stateButton.setSelected(isFollowed);
        // A followed user gets an outlined grey background. Otherwise the confirm-style background
        // invites the user to follow.
        binding.stateButton.setBackgroundResource(isFollowed ? R.drawable.common_stroke_949cab_bg :
                com.norronor.amap.R.drawable.common_confirm_bg);
        binding.stateButton.setText(isFollowed ? mContext.getString(R.string.home_attentioned) :
                mContext.getString(R.string.home_add_attention));
        // Registers the button for child click events, so a recycled row must re-register it on
        // each bind.
        holder.addOnClickListener(R.id.btnState);
    }
}
