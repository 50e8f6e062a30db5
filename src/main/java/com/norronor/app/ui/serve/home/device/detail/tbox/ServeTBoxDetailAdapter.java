/*
 * Binds product devices into list rows that show only each device's name and an image loaded from
 * its icon address. Unlike the meter adapter, there is no check for an empty icon and no fallback
 * drawable.
 */
package com.norronor.app.ui.serve.home.device.detail.tbox;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutServeTboxItemBinding;
import com.norronor.app.api.responses.ProductDevice;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeTBoxDetailAdapter extends CommonAdapter<ProductDevice> {

    public ServeTBoxDetailAdapter(@NonNull Context context) {
        // The binding cast in onBindViewHolder relies on this layout matching the class returned
        // by getViewBindClass.
        super(context, R.layout.layout_serve_tbox_item);
    }

    @Override
    public Class<LayoutServeTboxItemBinding> getViewBindClass(int viewType) {
        return LayoutServeTboxItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        ProductDevice data = getItem(position);
        LayoutServeTboxItemBinding binding = (LayoutServeTboxItemBinding) h.getViewBinding();
        binding.name.setText(data.getName());
        // The icon address is passed as it is, and ImageUtils decides what appears when it is
        // empty.
        ImageUtils.display(mContext, data.getIcon(), binding.icon);
    }
}
