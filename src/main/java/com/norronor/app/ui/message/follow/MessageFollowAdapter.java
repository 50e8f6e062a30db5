/*
 * Binds followed-user notification entries into rows that show the avatar, nickname, creation
 * time, real-name badge, sex icon and a follow toggle. All values come straight from the entry,
 * with no nested extend object. The follow state drives the toggle's selected state, its label and
 * its plus icon together. Taps on the toggle are registered with the holder under the llAttention
 * id rather than handled inside this class.
 */
package com.norronor.app.ui.message.follow;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageFollowItemBinding;
import com.norronor.app.api.responses.MessageFollowedResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.FollowStateEnum;
import com.norronor.app.model.enums.SexTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 关注 Adapter
 */
public final class MessageFollowAdapter extends CommonAdapter<MessageFollowedResponse> {

    public MessageFollowAdapter(Context context) {
        super(context, R.layout.message_follow_item);
    }

    @Override
    public Class<MessageFollowItemBinding> getViewBindClass(int viewType) {
        return MessageFollowItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageFollowedResponse item = getItem(position);
        final MessageFollowItemBinding viewBind = (MessageFollowItemBinding) holder.getViewBinding();

        //头像
        viewBind.avatarImage.setDrawCircle();
        ImageUtils.display(mContext, item.getAvatar(), viewBind.avatarImage,
                R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        //姓名
        viewBind.nameText.setText(item.getNickName());

        viewBind.timeText.setText(item.getCreateTime());

        //真实认证
        viewBind.realAuthIcon.setVisibility(item.getRealAuth() ? View.VISIBLE : View.GONE);

        //性别
        final SexTypeEnum sexTypeEnum = SexTypeEnum.Companion.of(item.getSex());
        // A resolved Woman value gets the woman icon and any other resolved value gets the man
        // icon.
        if (sexTypeEnum != null) {
            viewBind.sexIcon.setImageResource(sexTypeEnum == SexTypeEnum.Woman ? R.drawable.ic_general_woman : R.drawable.ic_general_man);
        }
        // An unresolved sex value comes back as null, and resource id 0 then clears the icon so a
        // recycled row does not keep the previous one.
        if (sexTypeEnum == null) {
            viewBind.sexIcon.setImageResource(0);
        }

        //是否关注
        final boolean isFollowed = FollowStateEnum.Companion.isFollowedByState(item.getFollowState());
        // One follow flag sets the selected state of both the layout and the text, so any
        // state-based drawables or colors on them switch together.
        viewBind.attentionLayout.setSelected(isFollowed);
        viewBind.attentionText.setSelected(isFollowed);

        // Followed entries get the followed label and hide the plus icon. Unfollowed entries get
        // the unfollow label and show the icon.
        viewBind.attentionText.setText(mContext.getString(
                FollowStateEnum.Companion.isFollowedByState(item.getFollowState()) ? R.string.user_person_followed : R.string.user_person_unfollow));
        viewBind.attentionIcon.setVisibility(isFollowed ? View.GONE : View.VISIBLE);

        // Tap events on this child view are reported through the holder's click registration, so
        // the follow action itself is handled outside this method.
        holder.addOnClickListener(R.id.llAttention);
    }

    // 监听器
    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

}
