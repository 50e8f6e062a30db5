/*
 * Binds map points of interest (AMap PoiItem) to the shared hot-label item layout, showing each
 * item's title as its text. It attaches no click handling.
 */
package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishHotLabelItemBinding;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @FileName: PublishHotPointAdapter
 * @Describe: 热门标签
 */
public final class PublishHotPointAdapter extends CommonAdapter<PoiItem> {


    public PublishHotPointAdapter(Context context) {
        super(context, R.layout.publish_hot_label_item);
    }

    @Override
    public Class<PublishHotLabelItemBinding> getViewBindClass(int viewType) {
        return PublishHotLabelItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem item = getItem(position);
        PublishHotLabelItemBinding viewBinding = (PublishHotLabelItemBinding) holder.getViewBinding();
        // String.valueOf turns a null title into the text "null" instead of passing null to
        // setText.
        viewBinding.labelText.setText(String.valueOf(item.getTitle()));
    }


}
