/*
 * Binds like notifications into rows. The message text and read dimming come from the entry, and
 * the avatar, nickname, occurrence time, cover and a secondary content line come from its nested
 * extend data. The content line's text is set first. Its visibility is decided afterwards from
 * both the entry's push-notify type and whether that text ended up non-empty.
 */
package com.norronor.app.ui.message.like;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageLikeItemBinding;
import com.norronor.app.api.responses.MessageExtendResponse;
import com.norronor.app.api.responses.MessageMacroCategoryResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.MessagePushNotifyEnum;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 赞( Like )通知 Adapter
 */
public final class MessageLikeAdapter extends CommonAdapter<MessageMacroCategoryResponse> {

    public MessageLikeAdapter(Context context) {
        super(context, R.layout.message_like_item);
    }

    @Override
    public Class<MessageLikeItemBinding> getViewBindClass(int viewType) {
        return MessageLikeItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageMacroCategoryResponse item = getItem(position);
        final MessageLikeItemBinding viewBind = (MessageLikeItemBinding) holder.getViewBinding();

        viewBind.avatarImage.setDrawCircle();
        viewBind.messageText.setText(item.getContent());
        // Read entries render at 0.9 opacity, unread ones at 1.0.
        viewBind.getRoot().setAlpha(item.getReadFlag() ? 0.9F : 1.0F);

        final MessageExtendResponse dataExtendJson = item.getDataExtendJson();
        if (dataExtendJson != null) {
            ImageUtils.display(mContext, dataExtendJson.getAvatar(),
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);

            viewBind.nameText.setText(dataExtendJson.getNickName());
            viewBind.timeText.setText(dataExtendJson.getOccurrenceTime());

            // A non-null, non-empty picture list marks picture content. That content is wrapped by
            // the picture-type format string, with the content as its argument, while other
            // content is shown unchanged.
            final boolean isComment = dataExtendJson.getPictures() != null && !dataExtendJson.getPictures().isEmpty();
            viewBind.contentText.setText(isComment ?
                    mContext.getString(R.string.message_item_material_type_picture_value, dataExtendJson.getContent()) : dataExtendJson.getContent());

            // The cover is hidden for a null or empty URL, and display still runs with the
            // placeholder image.
            viewBind.coverImage.setVisibility(TextUtils.isEmpty(dataExtendJson.getCover()) ? View.GONE : View.VISIBLE);
            ImageUtils.display(mContext, dataExtendJson.getCover(), viewBind.coverImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);

            //如果通知点赞游记评论，则显示评论内容
            viewBind.contentText.setVisibility(MessagePushNotifyEnum.Companion.of(item.getType()) == MessagePushNotifyEnum.PraiseTravelsComment
                    && !TextUtils.isEmpty(viewBind.contentText.getText()) ? View.VISIBLE : View.GONE);
        } else {
            // The reset covers every view fed by extend data, so a recycled holder shows the
            // default avatar, empty texts and no content line or cover.
            ImageUtils.display(mContext, "",
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            viewBind.nameText.setText("");
            viewBind.timeText.setText("");
            viewBind.contentText.setVisibility(View.GONE);
            viewBind.coverImage.setVisibility(View.GONE);
        }
    }

}
