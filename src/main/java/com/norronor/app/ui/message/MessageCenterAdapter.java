/*
 * Fills each message-center row from a MessageItemBean: the avatar depends on the notify type,
 * plus an unread badge, a formatted time and a preview line. Taps on a row's delete button are
 * passed to deleteListener together with the row position and the row's SwipeItemLayout root.
 */
package com.norronor.app.ui.message;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageCenterItemBinding;
import com.norronor.app.api.responses.MessageItemBean;
import com.norronor.app.base.util.DateUtil;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.MessageNotifyEnum;
import com.norronor.app.model.enums.MessageTypeEnum;
import com.norronor.category.ui.address.SwipeItemLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MessageCenterAdapter extends CommonAdapter<MessageItemBean> {

    /**
     * Holds the callback for delete taps, which gets (position, tapped view, row SwipeItemLayout).
     * While it is null, taps on the delete button do nothing.
     */
    public Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener;

    public MessageCenterAdapter(Context context) {
        super(context, R.layout.message_center_item);
    }

    @Override
    public Class<MessageCenterItemBinding> getViewBindClass(int viewType) {
        return MessageCenterItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        MessageItemBean item = getItem(i);
        MessageCenterItemBinding viewBinding = (MessageCenterItemBinding) holder.getViewBinding();
        // If the notify type does not map to a value, the avatar is not touched at all, so a
        // recycled row keeps whatever image it showed before.
        MessageNotifyEnum notifyEnum = MessageNotifyEnum.Companion.of(item.getNotifyType());
        if (notifyEnum != null) {
            if (notifyEnum == MessageNotifyEnum.MessageChat) {
                viewBinding.avatar.setDrawCircle();
                ImageUtils.display(mContext, item.getAvatar(), viewBinding.avatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            } else {
                viewBinding.avatar.setImageResource(notifyEnum.getIcon());
            }
        }
        viewBinding.name.setText(item.getName());
        // A count above zero fills and shows the badge (count 3 shows "3"). A count of zero or
        // less clears and hides it.
        viewBinding.messageCount.setText(item.getCount() > 0 ? String.valueOf(item.getCount()) : "");
        viewBinding.messageCount.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        // Shows month-day and 24-hour time, for example "03-07 14:05".
        viewBinding.time.setText(DateUtil.format(item.getTime(), "MM-dd HH:mm"));
        MessageTypeEnum messageType = MessageTypeEnum.Companion.of(item.getMessageType());
        // Image messages get a fixed localized label instead of their content. Every other message
        // type shows the content as it is.
        if (messageType == MessageTypeEnum.MessageImage) {
            viewBinding.message.setText(mContext.getString(R.string.message_item_material_type_picture));
        } else {
            viewBinding.message.setText(item.getContent());
        }
        // A tap on the open row's delete is the delete's, not the row's (the list's item click).
        holder.addOnClickListener(R.id.vDelete);
        // A new click lambda is set on every bind, replacing the old one. It reads deleteListener
        // only when tapped, so a listener set after binding still takes effect.
        viewBinding.deleteButton.setOnClickListener((view) -> {
            if (deleteListener != null) {
                deleteListener.invoke(i, view, viewBinding.rootView);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final Function3<Integer, View, SwipeItemLayout, Unit> getDeleteListener() {
        return (Function3<Integer, View, SwipeItemLayout, Unit>) deleteListener;
    }

    public final void setDeleteListener(Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener) {
        this.deleteListener = deleteListener;
    }

}
