/*
 * Binds system notification entries through a multi-type adapter. A view type selects both the row
 * layout and the ViewBinding class: type 1 (DetailItem) maps to the detail layout and any other
 * value to the text layout. The MultiTypeSupport given to the base class assigns the TextItem type
 * to every item. Text rows show the creation time, the content and a title chosen from the entry's
 * macro category.
 */
package com.norronor.app.ui.message.notify;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MessageNotifyDetailItemBinding;
import com.selneren.app.databinding.MessageNotifyTextItemBinding;
import com.norronor.app.api.responses.MessageMacroCategoryResponse;
import com.norronor.app.model.enums.MessageNotifyEnum;

import java.util.Objects;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 通知 Adapter
 */
public final class MessageNotifyAdapter extends MultiTypeAdapter<MessageMacroCategoryResponse> {

    public MessageNotifyAdapter(Context context) {
        super(context, new MultiTypeSupport<MessageMacroCategoryResponse>() {
            @Override
            public int getLayoutId(int type) {
                // Any type other than DetailItem's 1 falls back to the text layout. This mapping
                // and the one in getViewBindClass must stay in step, or the binding cast in
                // onBindViewHolder fails.
                if (ItemTypeEnum.DetailItem.getType() == type) {
                    return R.layout.message_notify_detail_item;
                } else {
                    return R.layout.message_notify_text_item;
                }
            }

            @Override
            public int getItemViewType(MessageMacroCategoryResponse item, int position) {
                return ItemTypeEnum.TextItem.getType();
            }
        });
    }

    @Override
    public Class<? extends ViewBinding> getViewBindClass(int viewType) {
        if (ItemTypeEnum.DetailItem.getType() == viewType) {
            return MessageNotifyDetailItemBinding.class;
        }
        else {
            return MessageNotifyTextItemBinding.class;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageMacroCategoryResponse item = getItem(position);
        // The type is read back from the adapter, so the cast below matches the binding class
        // produced for this position.
        final int type = getItemViewType(position);
        if (type == ItemTypeEnum.DetailItem.getType()) {
            final MessageNotifyDetailItemBinding viewBind = (MessageNotifyDetailItemBinding) holder.getViewBinding();


        }
        else {
            final MessageNotifyTextItemBinding viewBind = (MessageNotifyTextItemBinding) holder.getViewBinding();
            viewBind.timeText.setText(item.getCreateTime());

            // Entries whose macro category equals either the travels or the person tip-off state
            // get the report-handled title, and all others get the system-notify title.
            // Objects.equals lets a null category fall to the system-notify title instead of
            // throwing.
            viewBind.titleText.setText(
                    Objects.equals(item.getMacroCategory(), MessageNotifyEnum.MessageTravelsTipOff.getState()) || Objects.equals(item.getMacroCategory(), MessageNotifyEnum.MessagePersonTipOff.getState()) ?
                            mContext.getString(R.string.message_report_deal) : mContext.getString(R.string.message_system_notify));
            viewBind.detailText.setText(item.getContent());
        }

    }

    /**
     * 界面类型枚举
     */
    public enum ItemTypeEnum {
        /**
         * 文本
         */
        TextItem(0),
        /**
         * 详情
         */
        DetailItem(1),
        ;

        /**
         * This int is the view type value shared by getLayoutId, getViewBindClass and
         * onBindViewHolder.
         */
        public final int type;

        private ItemTypeEnum(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }
    }
}
