/*
 * Binds HomeGroups entries into molv_china_layout cards showing a cover image, a formatted update
 * time, a name and an overview text.
 */
package com.norronor.app.ui.home;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MolvChinaLayoutBinding;
import com.norronor.app.api.responses.HomeGroups;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MoLvChinaAdapter extends CommonAdapter<HomeGroups> {

    public MoLvChinaAdapter(Context context) {
        super(context, R.layout.molv_china_layout);
    }

    @Override
    public Class<MolvChinaLayoutBinding> getViewBindClass(int viewType) {
        return MolvChinaLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeGroups info = getItem(position);
        MolvChinaLayoutBinding binding = (MolvChinaLayoutBinding) holder.getViewBinding();
        // Loads the cover URL into coverView. photo_default is passed for both fallback drawable
        // arguments, so the same image shows when the cover is missing or still loading.
        ImageUtils.display(mContext, info.getCover(), binding.coverView,
                com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        // Inserts the server-provided display time into the home_molv_china_update_time format
        // string.
        binding.updateTimeView.setText(mContext.getString(R.string.home_molv_china_update_time,
                info.getModifyTimeShow()));
        binding.titleView.setText(info.getName());
        binding.descView.setText(info.getOverview());
    }
}
