/*
 * Binds each message entry of a list into one row. The message text and read state come from the
 * entry itself, while the avatar, nickname, occurrence time and an optional cover picture come
 * from its nested extend data. The base CommonAdapter inflates the layout passed to the
 * constructor with the binding class from getViewBindClass. onBindViewHolder casts the holder's
 * binding back to that class to reach the views.
 */
package com.norronor.app.ui.message.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageCollectItemBinding;
import com.norronor.app.api.responses.MessageExtendResponse;
import com.norronor.app.api.responses.MessageMacroCategoryResponse;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 收藏 Adapter
 */
public final class MessageCollectAdapter extends CommonAdapter<MessageMacroCategoryResponse> {

    public MessageCollectAdapter(Context context) {
        super(context, R.layout.message_collect_item);
    }

    @Override
    public Class<MessageCollectItemBinding> getViewBindClass(int viewType) {
        return MessageCollectItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageMacroCategoryResponse item = getItem(position);
        final MessageCollectItemBinding viewBind = (MessageCollectItemBinding) holder.getViewBinding();

        // The avatar view is switched to circular drawing on every bind, before any image is
        // loaded into it.
        viewBind.avatarImage.setDrawCircle();
        viewBind.messageText.setText(item.getContent());
        // Read entries are drawn at 0.9 opacity and unread ones at full opacity, so a true read
        // flag slightly dims the row.
        viewBind.getRoot().setAlpha(item.getReadFlag() ? 0.9F : 1.0F);

        final MessageExtendResponse dataExtendJson = item.getDataExtendJson();
        // Avatar, name, time and cover come from extend data and are reset when it is absent.
        if (dataExtendJson != null) {
            ImageUtils.display(mContext, dataExtendJson.getAvatar(),
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);

            viewBind.nameText.setText(dataExtendJson.getNickName());
            viewBind.timeText.setText(dataExtendJson.getOccurrenceTime());

            // The cover is hidden when its URL is null or empty, but display is still called, with
            // the placeholder drawable as both the loading and the error image.
            viewBind.coverImage.setVisibility(TextUtils.isEmpty(dataExtendJson.getCover()) ? View.GONE : View.VISIBLE);
            ImageUtils.display(mContext, dataExtendJson.getCover(), viewBind.coverImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        } else {
            // Holders are recycled and may still show an earlier row's data, so every view fed by
            // extend data is reset here. The empty URL falls back to the default avatar, both
            // texts are cleared and the cover is hidden.
            ImageUtils.display(mContext, "",
                    viewBind.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            viewBind.nameText.setText("");
            viewBind.timeText.setText("");
            viewBind.coverImage.setVisibility(View.GONE);
        }
    }
}
