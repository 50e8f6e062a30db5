/*
 * Lists the product devices linked to a vehicle, one row each with an image, a name, Wi-Fi and BLE
 * status icons and a connected or unconnected label. Two public ids record which device currently
 * holds the Wi-Fi link and which holds the BLE link. Each setter replaces its id and redraws the
 * whole list. Whether each indicator appears at all depends on the device's type code, checked
 * through DeviceTypeCodeEnum.
 */
package com.norronor.app.ui.serve.home.vehicle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutServeVehicleToDeviceItemBinding;
import com.norronor.app.api.responses.ProductDevice;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.DeviceTypeCodeEnum;

import java.util.Objects;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeVehicleToDeviceAdapter extends CommonAdapter<ProductDevice> {

    /**
     * Id of the device that holds the Wi-Fi link; each row compares its own id against it while
     * binding.
     */
    public String connectWifiToDeviceId = "";
    public String connectBleToDeviceId = "";

    public ServeVehicleToDeviceAdapter(@NonNull Context context) {
        super(context, R.layout.layout_serve_vehicle_to_device_item);
    }

    public final String getConnectWifiToDeviceId() {
        return connectWifiToDeviceId;
    }

    /**
     * The whole list is refreshed because both the row that lost the link and the row that gained
     * it must redraw their icons and label.
     */
    public final void setConnectWifiToDeviceId(@NonNull String connectWifiToDeviceId) {
        this.connectWifiToDeviceId = connectWifiToDeviceId;
        notifyDataSetChanged();
    }

    public final String getConnectBleToDeviceId() {
        return connectBleToDeviceId;
    }

    /**
     * Same as the Wi-Fi setter, for the BLE link.
     */
    public final void setConnectBleToDeviceId(@NonNull String connectBleToDeviceId) {
        this.connectBleToDeviceId = connectBleToDeviceId;
        notifyDataSetChanged();
    }

    @Override
    public Class<LayoutServeVehicleToDeviceItemBinding> getViewBindClass(int viewType) {
        return LayoutServeVehicleToDeviceItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        ProductDevice data = getItem(position);
        LayoutServeVehicleToDeviceItemBinding binding = (LayoutServeVehicleToDeviceItemBinding) h.getViewBinding();

        // The same default photo is passed for both of the extra drawable arguments ImageUtils
        // takes.
        ImageUtils.display(mContext, data.getIcon(), binding.ivDevice, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);

        binding.tvDeviceName.setText(String.valueOf(data.getName()));
        // Objects.equals tolerates a null device id. The icons are set even for types that hide
        // them, and the next lines decide visibility.
        binding.ivWifiState.setImageResource(Objects.equals(data.getId(), connectWifiToDeviceId) ? R.drawable.icon_wifi_connected : R.drawable.icon_wifi_unconnect);
        binding.ivBleState.setImageResource(Objects.equals(data.getId(), connectBleToDeviceId) ? R.drawable.icon_bluetooth_connected: R.drawable.icon_bluetooth_unconnect);
        binding.ivWifiState.setVisibility(DeviceTypeCodeEnum.Companion.isExitWifi(data.getTypeCode()) ? View.VISIBLE : View.GONE);
        binding.ivBleState.setVisibility(DeviceTypeCodeEnum.Companion.isExitBle(data.getTypeCode()) ? View.VISIBLE : View.GONE);
        // The label is only shown for device types that isExitConnectDevice accepts.
        binding.tvState.setVisibility(DeviceTypeCodeEnum.Companion.isExitConnectDevice(data.getTypeCode()) ? View.VISIBLE : View.GONE);

        // A row reads connected if it matches either link. For example, with Wi-Fi id "A" and BLE
        // id "B", rows A and B both show connected and every other row shows unconnected.
        binding.tvState.setText(Objects.equals(data.getId(), connectWifiToDeviceId) || Objects.equals(data.getId(), connectBleToDeviceId) ? mContext.getString(R.string.serve_device_connected) : mContext.getString(R.string.serve_device_unconnect));

    }
}
