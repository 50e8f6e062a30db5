/*
 * Binds comment-style message entries into rows. The creation time, content and read dimming come
 * from the entry, and the avatar, nickname, cover and an extra comment block come from its nested
 * extend data. The entry's macro category decides which extra views appear. Only the Comment
 * category shows the quoted comment text, the like and comment buttons and the picture marker.
 * Each branch sets the visibility of every one of these views, so a recycled row carries nothing
 * over from a different category or from an entry without extend data.
 */
package com.norronor.app.ui.message.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageCommentItemBinding;
import com.norronor.app.api.responses.MessageExtendResponse;
import com.norronor.app.api.responses.MessageMacroCategoryResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.MessageMacroCategoryEnum;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 评论 Adapter
 */
public final class MessageCommentAdapter extends CommonAdapter<MessageMacroCategoryResponse> {

    public MessageCommentAdapter(Context context) {
        super(context, R.layout.message_comment_item);
    }

    @Override
    public Class<MessageCommentItemBinding> getViewBindClass(int viewType) {
        return MessageCommentItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageMacroCategoryResponse item = getItem(position);
        final MessageCommentItemBinding viewBind = (MessageCommentItemBinding) holder.getViewBinding();

        // This time is the entry's own creation time, not the occurrence time that the other
        // message rows read from extend data.
        viewBind.timeText.setText(item.getCreateTime());

        //消息内容
        viewBind.messageText.setText(item.getContent());
        // Read entries render at 0.9 opacity, unread ones at 1.0.
        viewBind.getRoot().setAlpha(item.getReadFlag() ? 0.9F : 1.0F);

        final MessageExtendResponse messageExtendJson = item.getDataExtendJson();
        if (messageExtendJson != null) {
            ImageUtils.display(mContext, messageExtendJson.getAvatar(),
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            viewBind.nameText.setText(messageExtendJson.getNickName());

            // The cover is hidden for a null or empty URL, while display still runs with the
            // placeholder as the loading and error image.
            viewBind.coverImage.setVisibility(TextUtils.isEmpty(messageExtendJson.getCover()) ? View.GONE : View.VISIBLE);
            ImageUtils.display(mContext, messageExtendJson.getCover(), viewBind.coverImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);


            // The raw macro category is mapped through the enum's companion lookup. Any value that
            // does not map to Comment, including one the lookup cannot resolve, takes the else
            // branch and hides the comment block and buttons.
            final MessageMacroCategoryEnum macroCategoryEnum = MessageMacroCategoryEnum.Companion.of(item.getMacroCategory());
            if (macroCategoryEnum == MessageMacroCategoryEnum.Comment) {
                viewBind.commentText.setText(messageExtendJson.getContent());
                viewBind.commentText.setVisibility(View.VISIBLE);

                //操作
                viewBind.likeButton.setVisibility(View.VISIBLE);
                viewBind.commentButton.setVisibility(View.VISIBLE);

                // The picture marker shows only for a non-null, non-empty picture list. For
                // example, a list with one picture shows it, and an empty list hides it.
                final boolean isComment = messageExtendJson.getPictures() != null && !messageExtendJson.getPictures().isEmpty();
                viewBind.imageFlagText.setVisibility(isComment ? View.VISIBLE : View.GONE);
            } else {
                viewBind.commentText.setVisibility(View.GONE);
                viewBind.imageFlagText.setVisibility(View.GONE);

                //操作
                viewBind.likeButton.setVisibility(View.GONE);
                viewBind.commentButton.setVisibility(View.GONE);
            }
        } else {
            // Without extend data, an empty URL falls back to the default avatar, and every
            // optional view is hidden, matching the non-Comment state.
            ImageUtils.display(mContext, "",
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            viewBind.nameText.setText("");
            viewBind.coverImage.setVisibility(View.GONE);
            viewBind.commentText.setVisibility(View.GONE);
            viewBind.imageFlagText.setVisibility(View.GONE);
            viewBind.likeButton.setVisibility(View.GONE);
            viewBind.commentButton.setVisibility(View.GONE);
        }
    }
}
