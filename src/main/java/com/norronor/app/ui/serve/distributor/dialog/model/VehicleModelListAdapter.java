/*
 * Shows a single-choice list of vehicle models backed by IdNameBean items. The chosen row is
 * tracked by position in selectedIndex. A selected row gets bold, highlighted text and a visible
 * check icon. Tapping a row makes it the selection and redraws the whole list.
 */
package com.norronor.app.ui.serve.distributor.dialog.model;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.selneren.app.databinding.VehicleModelItemBinding;
import com.norronor.amap.R;
import com.norronor.app.base.api.responses.IdNameBean;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class VehicleModelListAdapter extends CommonAdapter<IdNameBean> {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    public int selectedIndex;

    public VehicleModelListAdapter(Context context) {
        super(context, com.xiangshuai.am.R.layout.vehicle_model_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Rebinds every row, so the row that was selected loses its highlight as the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        IdNameBean item = (IdNameBean) getItem(i);
        VehicleModelItemBinding binding = (VehicleModelItemBinding) viewHolder.getViewBinding();
        binding.tvName.setText(item.getName());
        TextPaint paint = binding.tvName.getPaint();
        // A row is selected only when its position equals selectedIndex. With selectedIndex 2, row
        // 2 becomes bold and row 0 does not.
        boolean isSelected = true;

        if (i != this.selectedIndex) {
            isSelected = false;
        }

        paint.setFakeBoldText(isSelected);
        binding.tvName.setTextColor(mContext.getResources().getColor(i == this.selectedIndex ? R.color.text_color_high_light_theme : R.color.text_color_theme));
        binding.ivChoose.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.GONE);
        // Captures the position as it was at bind time, and a tap passes that position to
        // setSelectedIndex.
        binding.getRoot().setOnClickListener(view -> {
            VehicleModelListAdapter.this.setSelectedIndex(i);
        });

    }

    @Override
    public Class<VehicleModelItemBinding> getViewBindClass(int i) {
        return VehicleModelItemBinding.class;
    }
}
