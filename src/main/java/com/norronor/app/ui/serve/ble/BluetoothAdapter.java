/*
 * Binds each scanned BLE device into a list row showing its name, MAC address, signal strength in
 * dB and a highlighted connect label. The row also gets an icon chosen from the device's Bluetooth
 * major class. The connect label is registered as a child click target, so the host list can react
 * to a tap on that label rather than on the whole row.
 */
package com.norronor.app.ui.serve.ble;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.clj.fastble.data.BleDevice;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.BlueToothItemBinding;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class BluetoothAdapter extends CommonAdapter<BleDevice> {

    @Override
    public Class<BlueToothItemBinding> getViewBindClass(int viewType) {
        return BlueToothItemBinding.class;
    }

    public BluetoothAdapter(Context context) {
        super(context, R.layout.blue_tooth_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        BleDevice item = getItem(i);
        BlueToothItemBinding blueToothItemBinding = (BlueToothItemBinding) viewHolder.getViewBinding();
        blueToothItemBinding.tvName.setText(item.getName());
        blueToothItemBinding.tvAddress.setText(item.getMac());
        // The RSSI is appended unchanged, so a reading of -60 shows as "-60dB".
        blueToothItemBinding.tvRssi.setText(item.getRssi() + "dB");
        blueToothItemBinding.tvConnect.setText(mContext.getString(R.string.serve_device_to_connect));
        blueToothItemBinding.tvConnect.setTextColor(ContextCompat.getColor(mContext, com.norronor.amap.R.color.text_color_high_light_theme));
        int majorDeviceClass = item.getDevice().getBluetoothClass().getMajorDeviceClass();
        // 512 is the phone major class, 1536 the imaging (printer) major class
        int iconRes = majorDeviceClass != 512 ? majorDeviceClass != 1536 ? R.drawable.ic_lanya : R.drawable.ic_printer
                : R.drawable.ic_phone;
        // Any other major class falls back to the generic Bluetooth icon, which is drawn to the
        // left of the name at its intrinsic size.
        blueToothItemBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // This registration is what lets BluetoothDialog's onItemChildClick receive taps on the
        // connect label.
        viewHolder.addOnClickListener(R.id.tvConnect);
    }
}
