/*
 * Binds HomeModuleInfo entries into home_module_layout rows, each showing a module name and its
 * icon resource.
 */
package com.norronor.app.ui.home;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.HomeModuleLayoutBinding;
import com.norronor.app.api.responses.HomeModuleInfo;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class HomeModuleAdapter extends CommonAdapter<HomeModuleInfo> {

    public HomeModuleAdapter(Context context) {
        super(context, R.layout.home_module_layout);
    }

    @Override
    public Class<HomeModuleLayoutBinding> getViewBindClass(int viewType) {
        // Every view type uses this binding class, which is what onBindViewHolder casts
        // holder.getViewBinding() to.
        return HomeModuleLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeModuleInfo info = getItem(position);
        HomeModuleLayoutBinding binding = (HomeModuleLayoutBinding) holder.getViewBinding();
        binding.tabText.setText(info.getName());
        // getIconRes must return a drawable resource id, because it is passed straight to
        // setImageResource.
        binding.tabIcon.setImageResource(info.getIconRes());
    }
}
