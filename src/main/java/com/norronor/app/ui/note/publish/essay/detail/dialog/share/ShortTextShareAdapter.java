/*
 * Binds each HomeModuleInfo item of the short-text share list into a row from the
 * short_text_share_layout. The row shows the item's name as text and its icon resource as the
 * image.
 */
package com.norronor.app.ui.note.publish.essay.detail.dialog.share;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ShortTextShareLayoutBinding;
import com.norronor.app.api.responses.HomeModuleInfo;

import org.jetbrains.annotations.NotNull;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 短文的分享弹窗适配器
 */
public final class ShortTextShareAdapter extends CommonAdapter<HomeModuleInfo> {

    public ShortTextShareAdapter(Context context) {
        super(context, R.layout.short_text_share_layout);
    }

    @NotNull
    @Override
    public Class<ShortTextShareLayoutBinding> getViewBindClass(int viewType) {
        return ShortTextShareLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because getViewBindClass returns ShortTextShareLayoutBinding for every
        // view type. Adding a second row type would need a matching binding here.
        ShortTextShareLayoutBinding shortShareBinding = (ShortTextShareLayoutBinding) holder.getViewBinding();
        HomeModuleInfo moduleInfo = getItem(position);
        shortShareBinding.tvName.setText(moduleInfo.getName());
        shortShareBinding.ivIcon.setImageResource(moduleInfo.getIconRes());
    }
}
