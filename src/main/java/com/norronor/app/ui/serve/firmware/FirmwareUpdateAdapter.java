/*
 * Binds DeviceVersionResponse items into firmware_update_item rows, copying the device name and
 * version number into two text views per row. It also keeps a selectedCategoryIndex; changing it
 * redraws the previous and the new row, but binding never reads it.
 */
package com.norronor.app.ui.serve.firmware;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.FirmwareUpdateItemBinding;
import com.norronor.app.api.responses.DeviceVersionResponse;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class FirmwareUpdateAdapter extends CommonAdapter<DeviceVersionResponse> {

    @Override
    public Class<FirmwareUpdateItemBinding> getViewBindClass(int viewType) {
        return FirmwareUpdateItemBinding.class;
    }

    public int selectedCategoryIndex;

    public FirmwareUpdateAdapter(Context context) {
        super(context, R.layout.firmware_update_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedCategoryIndex() {
        return selectedCategoryIndex;
    }

    /**
     * The old index is notified before the field is overwritten, so both rows refresh. Moving from
     * 1 to 3 redraws rows 1 and 3.
     */
    public final void setSelectedCategoryIndex(int value) {
        this.notifyItemChanged(this.selectedCategoryIndex);
        this.notifyItemChanged(value);
        this.selectedCategoryIndex = value;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FirmwareUpdateItemBinding viewBinding = (FirmwareUpdateItemBinding) holder.getViewBinding();
        DeviceVersionResponse item = getItem(position);
        viewBinding.deviceName.setText(item.getDeviceName());
        viewBinding.deviceVersion.setText(item.getVersionNo());
    }
}
