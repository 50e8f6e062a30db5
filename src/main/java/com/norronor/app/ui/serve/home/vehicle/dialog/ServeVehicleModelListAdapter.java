/*
 * Lists SmartProductTypeTree model entries and marks one selected row by index. Tapping a row
 * calls setSelectedIndex, which stores the index and rebinds every row. In that pass the previous
 * choice loses its bold text, highlight colour and check mark, and the new one gains them.
 */
package com.norronor.app.ui.serve.home.vehicle.dialog;

import android.content.Context;
import android.view.View;

import com.selneren.app.databinding.ServeVehicleModelItemBinding;
import com.norronor.amap.R;
import com.norronor.app.api.responses.SmartProductTypeTree;
import com.norronor.app.base.util.ImageUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeVehicleModelListAdapter extends CommonAdapter<SmartProductTypeTree> {

    public ServeVehicleModelListAdapter(Context context) {
        super(context, com.xiangshuai.am.R.layout.serve_vehicle_model_item);
    }

    /**
     * As an int field it starts at 0, so the first row shows as selected until another index is
     * set.
     */
    public int selectedIndex;

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public Class<ServeVehicleModelItemBinding> getViewBindClass(int viewType) {
        return ServeVehicleModelItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SmartProductTypeTree item = getItem(position);
        ServeVehicleModelItemBinding binding = (ServeVehicleModelItemBinding) holder.getViewBinding();

        binding.tvName.setText(item.getName());
        // The paint belongs to a possibly recycled TextView, so bold is set to false as well as
        // true on every bind; otherwise a reused row would stay bold.
        binding.tvName.getPaint().setFakeBoldText(position == selectedIndex);
        binding.tvName.setTextColor(position == selectedIndex ? mContext.getResources().getColor(R.color.text_color_high_light_theme):mContext.getResources().getColor(R.color.text_color_theme));
        ImageUtils.display(mContext, item.getIcon(), binding.ivCover);
        binding.ivChoose.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        // The lambda keeps the position it was given at bind time.
        binding.rootView.setOnClickListener(v -> setSelectedIndex(position));
    }
}
