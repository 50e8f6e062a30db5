/*
 * Binds one row per ProductDevice with its icon, name, Wi-Fi and Bluetooth indicators and a
 * connection label. Two public id fields record which device is reached over Wi-Fi and which over
 * Bluetooth. Each setter stores the id and calls notifyDataSetChanged, so every visible row is
 * rebound and compares its own id against the new value. A row shows an indicator only when
 * DeviceTypeCodeEnum reports that its type code supports that channel.
 */
package com.norronor.app.ui.serve.home.vehicle.detail;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutServeDeviceItemBinding;
import com.norronor.app.api.responses.ProductDevice;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.DeviceTypeCodeEnum;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeVehicleDetailAdapter extends CommonAdapter<ProductDevice> {

    public ServeVehicleDetailAdapter(Context context) {
        super(context, R.layout.layout_serve_device_item);
    }

    /**
     * Ids of the device linked over each channel, compared with ProductDevice.getId in
     * onBindViewHolder. Writing these fields directly skips the refresh that the setters trigger.
     */
    public String connectWifiToDeviceId = "";
    public String connectBleToDeviceId = "";

    public final String getConnectBleToDeviceId() {
        return connectBleToDeviceId;
    }

    public final String getConnectWifiToDeviceId() {
        return connectWifiToDeviceId;
    }

    public final void setConnectBleToDeviceId(String value) {
        connectBleToDeviceId = value;
        notifyDataSetChanged();
    }

    public final void setConnectWifiToDeviceId(String value) {
        connectWifiToDeviceId = value;
        notifyDataSetChanged();
    }

    @Override
    public Class<LayoutServeDeviceItemBinding> getViewBindClass(int viewType) {
        return LayoutServeDeviceItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductDevice item = getItem(position);
        LayoutServeDeviceItemBinding viewBinding = (LayoutServeDeviceItemBinding) holder.getViewBinding();
        // The photo_default drawable is passed for both fallback arguments.
        ImageUtils.display(mContext,item.getIcon(), viewBinding.ivDevice, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        // String.valueOf turns a null name into the text "null" instead of failing.
        viewBinding.tvDeviceName.setText(String.valueOf(item.getName()));
        // Intrinsics.areEqual is null-safe equality, so a device with a null id is compared
        // without throwing.
        viewBinding.ivWifiState.setImageResource(Intrinsics.areEqual(item.getId(), connectWifiToDeviceId) ? R.drawable.btn_icon_wifi_connected : R.drawable.btn_icon_wifi_unconnect);
        viewBinding.ivBleState.setImageResource(Intrinsics.areEqual(item.getId(), connectBleToDeviceId) ? R.drawable.btn_icon_bluetooth_connected : R.drawable.btn_icon_bluetooth_unconnect);
        viewBinding.ivWifiState.setVisibility(DeviceTypeCodeEnum.Companion.isExitWifi(item.getTypeCode()) ? View.VISIBLE : View.GONE);
        viewBinding.ivBleState.setVisibility(DeviceTypeCodeEnum.Companion.isExitBle(item.getTypeCode()) ? View.VISIBLE : View.GONE);
        viewBinding.tvState.setVisibility((DeviceTypeCodeEnum.Companion.isExitConnectDevice(item.getTypeCode())) ? View.VISIBLE : View.GONE);
        // Either match is enough: a device whose id equals connectBleToDeviceId but not the Wi-Fi
        // id still shows serve_device_connected.
        viewBinding.tvState.setText(Intrinsics.areEqual(item.getId(),connectWifiToDeviceId) || Intrinsics.areEqual(item.getId(),connectBleToDeviceId) ? mContext.getString(R.string.serve_device_connected) : mContext.getString(R.string.serve_device_unconnect));
        // Registers tvToDetail through the holder's addOnClickListener; nothing in this adapter
        // handles the tap itself.
        holder.addOnClickListener(R.id.tvToDetail);
    }
}
