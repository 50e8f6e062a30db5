/*
 * Shows a chat conversation with several row layouts. Each MessageChatBean supplies its view-type
 * code through getItemType(). That code drives three places that must agree: the layout chosen in
 * the MultiTypeSupport, the binding class from getViewBindClass, and the branch in
 * onBindViewHolder. ItemTypeEnum.Companion.getItemType builds such a code from a message-type
 * string and a "mine" flag. Codes outside the enum fall back to the empty layout and empty
 * binding, and onBindViewHolder binds nothing for them.
 */
package com.norronor.app.ui.message.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageChatEmptyBinding;
import com.selneren.app.databinding.MessageChatMineImageItemBinding;
import com.selneren.app.databinding.MessageChatMineTextItemBinding;
import com.selneren.app.databinding.MessageChatOtherImageItemBinding;
import com.selneren.app.databinding.MessageChatOtherTextItemBinding;
import com.selneren.app.databinding.MessageChatSystemItemBinding;
import com.selneren.app.databinding.MessageChatTimeItemBinding;
import com.norronor.app.api.responses.MessageChatBean;
import com.norronor.app.base.util.DateUtil;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.MessageTypeEnum;

import java.io.File;
import java.util.Objects;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 聊天页面 Adapter
 */
public final class MessageChatAdapter extends MultiTypeAdapter<MessageChatBean> {

    /**
     * The view-type codes: 0 is a system notice and 1 is a time divider. Codes 10 and 11 are own
     * text and own image, and 20 and 21 are the same for the other side.
     */
    public enum ItemTypeEnum {

        SystemItem(0),

        TimeItem(1),

        MineTextItem(10),

        MineImageItem(11),

        OtherTextItem(20),

        OtherImageItem(21);

        public final int type;

        ItemTypeEnum(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }

        public static final class Companion {

            public Companion() {

            }

            /**
             * Time maps to 1. Emotion and plain content both map to a text row, and image maps to
             * an image row, each on the side given by isMine. Any other result, including no
             * match, maps to a system row. For example, an image with isMine=true gives 11, and an
             * emotion with isMine=false gives 20.
             */
            public static final int getItemType(String messageType, boolean isMine) {
                int itemType;
                MessageTypeEnum messageTypeEnum = MessageTypeEnum.Companion.of(messageType);
                if (messageTypeEnum == MessageTypeEnum.MessageTime) {
                    itemType = TimeItem.getType();
                } else if (messageTypeEnum == MessageTypeEnum.MessageEmotion ||
                        messageTypeEnum == MessageTypeEnum.MessageContent) {
                    itemType = isMine ? MineTextItem.getType() : OtherTextItem.getType();
                } else if (messageTypeEnum == MessageTypeEnum.MessageImage) {
                    itemType = isMine ? MineImageItem.getType() : OtherImageItem.getType();
                } else {
                    itemType = SystemItem.getType();
                }
                return itemType;
            }

        }

        /**
         * A shared instance so Companion.getItemType can be called as it would be from Kotlin. The
         * method is static, so it can also be called directly.
         */
        public static final Companion Companion = new Companion();

    }

    public MessageChatAdapter(Context context) {
        // The view type is whatever the bean stores, so beans must be built with one of the
        // ItemTypeEnum codes to get a real layout.
        super(context, new MultiTypeSupport<MessageChatBean>() {
            @Override
            public int getItemViewType(MessageChatBean item, int position) {
                return item.getItemType();
            }

            @Override
            public int getLayoutId(int viewType) {
                int layoutId;
                if (viewType == ItemTypeEnum.SystemItem.getType()) {
                    layoutId = R.layout.message_chat_system_item;
                } else if (viewType == ItemTypeEnum.TimeItem.getType()) {
                    layoutId = R.layout.message_chat_time_item;
                } else if (viewType == ItemTypeEnum.MineTextItem.getType()) {
                    layoutId = R.layout.message_chat_mine_text_item;
                } else if (viewType == ItemTypeEnum.MineImageItem.getType()) {
                    layoutId = R.layout.message_chat_mine_image_item;
                } else if (viewType == ItemTypeEnum.OtherTextItem.getType()) {
                    layoutId = R.layout.message_chat_other_text_item;
                } else if (viewType == ItemTypeEnum.OtherImageItem.getType()) {
                    layoutId = R.layout.message_chat_other_image_item;
                } else {
                    layoutId = R.layout.message_chat_empty;
                }
                return layoutId;
            }
        });
    }

    @SuppressWarnings("all")
    @Override
    public Class<? extends ViewBinding> getViewBindClass(int viewType) {
        // Uses a raw Class because the branches return different binding types, which is why every
        // warning is suppressed above.
        Class viewBindClass;
        if (viewType == ItemTypeEnum.SystemItem.getType()) {
            viewBindClass = MessageChatSystemItemBinding.class;
        } else if (viewType == ItemTypeEnum.TimeItem.getType()) {
            viewBindClass = MessageChatTimeItemBinding.class;
        } else if (viewType == ItemTypeEnum.MineTextItem.getType()) {
            viewBindClass = MessageChatMineTextItemBinding.class;
        } else if (viewType == ItemTypeEnum.MineImageItem.getType()) {
            viewBindClass = MessageChatMineImageItemBinding.class;
        } else if (viewType == ItemTypeEnum.OtherTextItem.getType()) {
            viewBindClass = MessageChatOtherTextItemBinding.class;
        } else if (viewType == ItemTypeEnum.OtherImageItem.getType()) {
            viewBindClass = MessageChatOtherImageItemBinding.class;
        } else {
            viewBindClass = MessageChatEmptyBinding.class;
        }
        return viewBindClass;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageChatBean item = getItem(position);
        // Each cast below relies on getViewBindClass having produced the matching binding for this
        // same view type.
        int viewType = getItemViewType(position);
        if (viewType == ItemTypeEnum.SystemItem.getType()) {
            MessageChatSystemItemBinding systemBinding = (MessageChatSystemItemBinding) holder.getViewBinding();
            systemBinding.message.setText(item.getContent());
        } else if (viewType == ItemTypeEnum.TimeItem.getType()) {
            MessageChatTimeItemBinding timeBinding = (MessageChatTimeItemBinding) holder.getViewBinding();
            timeBinding.timeText.setText(DateUtil.format(item.getSenderTime(), "MM-dd HH:mm"));
            // Registers the time text as a clickable child so the screen's item-child click
            // handler receives taps on it.
            holder.addOnClickListener(com.norronor.amap.R.id.tvTime);
        } else if (viewType == ItemTypeEnum.MineTextItem.getType()) {
            MessageChatMineTextItemBinding textBinding = (MessageChatMineTextItemBinding) holder.getViewBinding();
            textBinding.cover.setDrawCircle();
            ImageUtils.display(mContext, item.getSenderAvatar(), textBinding.cover, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            textBinding.message.setText(item.getContent());
            // The error icon shows only when senderState is exactly Boolean false. Both true and
            // null hide it, because Objects.equals(null, false) is false.
            textBinding.errorIcon.setVisibility(Objects.equals(item.getSenderState(), false) ? View.VISIBLE : View.GONE);
        } else if (viewType == ItemTypeEnum.MineImageItem.getType()) {
            MessageChatMineImageItemBinding imageBinding = (MessageChatMineImageItemBinding) holder.getViewBinding();
            imageBinding.cover.setDrawCircle();
            ImageUtils.display(mContext, item.getSenderAvatar(), imageBinding.cover, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            String content = item.getContent();
            // Content that begins with "http" is loaded as a remote image with the photo
            // placeholder. Everything else, including null, goes to the local-file branch.
            boolean isAsset = content != null && content.startsWith("http");
            if (isAsset) {
                ImageUtils.display(mContext, item.getContent(), imageBinding.image, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
            } else {
                ImageUtils.displayLocal(mContext, new File(item.getContent()), imageBinding.image);
            }
            imageBinding.errorIcon.setVisibility(Objects.equals(item.getSenderState(), false) ? View.VISIBLE : View.GONE);
            // Makes the picture a clickable child so a tap on an image can be handled by the
            // screen.
            holder.addOnClickListener(R.id.ivImage);
        } else if (viewType == ItemTypeEnum.OtherTextItem.getType()) {
            MessageChatOtherTextItemBinding textBinding = (MessageChatOtherTextItemBinding) holder.getViewBinding();
            textBinding.cover.setDrawCircle();
            ImageUtils.display(mContext, item.getSenderAvatar(), textBinding.cover, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            // Rows from the other side have no error icon, so sender state is never read here.
            textBinding.message.setText(item.getContent());
        } else if (viewType == ItemTypeEnum.OtherImageItem.getType()) {
            MessageChatOtherImageItemBinding imageBinding = (MessageChatOtherImageItemBinding) holder.getViewBinding();
            imageBinding.cover.setDrawCircle();
            ImageUtils.display(mContext, item.getSenderAvatar(), imageBinding.cover, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            // Images from the other side always go through display, without the http check used
            // for own images.
            ImageUtils.display(mContext, item.getContent(), imageBinding.image, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
            holder.addOnClickListener(R.id.ivImage);
        }
    }

}
