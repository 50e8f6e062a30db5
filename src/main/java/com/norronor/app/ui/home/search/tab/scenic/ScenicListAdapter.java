/*
 * List adapter for attention records that puts only the avatar field into each row's cover image,
 * and keeps a caller-supplied no-argument callback reachable through a getter and a setter.
 */
package com.norronor.app.ui.home.search.tab.scenic;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ScenicListItemBinding;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ScenicListAdapter extends CommonAdapter<AttentionResponse> {

    /**
     * Stays null until setCheckListener is called; being public, it can also be assigned directly.
     */
    public Function0<Unit> checkListener;

    public ScenicListAdapter(Context context) {
        super(context, R.layout.scenic_list_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<ScenicListItemBinding> getViewBindClass(int position) {
        return ScenicListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionResponse data = getItem(position);
        ScenicListItemBinding binding = (ScenicListItemBinding) holder.getViewBinding();
        // Both fallback arguments use the same default photo drawable, so any fallback case ends
        // in that one placeholder image.
        ImageUtils.display(mContext,
                data.getAvatar(),
                binding.coverImage,
                com.norronor.amap.R.drawable.photo_default,
                com.norronor.amap.R.drawable.photo_default);
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
