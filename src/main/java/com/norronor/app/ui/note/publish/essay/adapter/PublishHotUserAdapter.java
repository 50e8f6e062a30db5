/*
 * Binds followed-user responses to the shared hot-label item layout, with each label showing the
 * user's nickname prefixed with an at sign. It attaches no click handling.
 */
package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishHotLabelItemBinding;
import com.norronor.app.api.responses.AttentionResponse;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @FileName: PublishHotUserAdapter
 * @Describe: 热门标签
 */
public final class PublishHotUserAdapter extends CommonAdapter<AttentionResponse> {


    public PublishHotUserAdapter(Context context) {
        super(context, R.layout.publish_hot_label_item);
    }

    @Override
    public Class<PublishHotLabelItemBinding> getViewBindClass(int viewType) {
        return PublishHotLabelItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionResponse item = getItem(position);
        PublishHotLabelItemBinding viewBinding = (PublishHotLabelItemBinding) holder.getViewBinding();
        // stringPlus concatenates the prefix with the value's string form, so "Ann" becomes "@Ann"
        // and a null nickname becomes "@null".
        viewBinding.labelText.setText(Intrinsics.stringPlus("@", item.getNickName()));
    }


}
