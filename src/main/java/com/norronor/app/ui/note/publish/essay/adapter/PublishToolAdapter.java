/*
 * Binds tool entries to the tool item layout, with each row showing the entry's name and its icon.
 * It attaches no click handling.
 */
package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishToolItemBinding;
import com.norronor.app.api.responses.HomeModuleInfo;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @FileName: PublishToolAdapter
 * @Describe: 发布工具
 */
public final class PublishToolAdapter extends CommonAdapter<HomeModuleInfo> {

    public PublishToolAdapter(Context context) {
        super(context, R.layout.publish_tool_item);
    }

    @Override
    public Class<PublishToolItemBinding> getViewBindClass(int viewType) {
        return PublishToolItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       HomeModuleInfo item = getItem(position);
        PublishToolItemBinding viewBinding = (PublishToolItemBinding) holder.getViewBinding();
        viewBinding.tvName.setText(item.getName());
        // getIconRes is passed straight to setImageResource, so it must be a drawable resource id.
        viewBinding.ivIcon.setImageResource(item.getIconRes());
    }

}
