/*
 * Lists vehicles, each row showing "brand(model)", a Wi-Fi icon and a Bluetooth icon, plus a side
 * marker for the selected row. An icon shows as connected when the item's id equals the matching
 * stored device code. Each of the three setters refreshes the whole list, so rows that lose a
 * state are redrawn too. Taps on the Wi-Fi, Bluetooth and settings icons are reported through the
 * holder's click registration rather than handled here.
 */
package com.norronor.app.ui.serve;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutDeviceItemBinding;
import com.norronor.app.api.responses.VehicleInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 服务页的车辆设备列表适配器
 */
public final class ServeDeviceAdapter extends CommonAdapter<VehicleInfo> {

    public ServeDeviceAdapter(Context context) {
        super(context, R.layout.layout_device_item);
    }

    /**
     * -1 matches no position, so no row shows the marker until a position is set.
     */
    public int selectPosition=-1;

    /**
     * 选中的是那一个车辆的配置
     */
    public final int getSelectPosition(){
        return selectPosition;
    }

    public final void setSelectPosition(int position){
        selectPosition=position;
        // Rebinds all rows, so the previously selected row also hides its marker.
        notifyDataSetChanged();
    }

    /**
     * Compared by value against each item's id during binding. At most the rows whose id equals it
     * show Wi-Fi as connected.
     */
    public String connectWifiToDeviceCode="";

    public final String getConnectWifiToDeviceCode(){
        return connectWifiToDeviceCode;
    }

    public final void setConnectWifiToDeviceCode(@NotNull String code){
        // Throws on a null argument, naming it "value" in the message.
        Intrinsics.checkNotNullParameter(code,"value");
        this.connectWifiToDeviceCode=code;
        notifyDataSetChanged();
    }

    public String connectBleToDeviceCode="";

    public final String getConnectBleToDeviceCode(){
        return connectBleToDeviceCode;
    }

    public final void setConnectBleToDeviceCode(@NotNull String code){
        Intrinsics.checkNotNullParameter(code,"value");
        this.connectBleToDeviceCode=code;
        // A full refresh is needed so the row that was connected before switches back to the
        // unconnected icon.
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public Class<LayoutDeviceItemBinding> getViewBindClass(int viewType) {
        return LayoutDeviceItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleInfo item = getItem(position);
        LayoutDeviceItemBinding binding= (LayoutDeviceItemBinding) holder.getViewBinding();
        // Brand "A" and model "B" produce "A(B)". A char concatenated to a String appends the
        // character itself.
        binding.tvDeviceName.setText(item.getVehicleBrand()+'('+item.getVehicleModel()+')');
        // areEqual is null-safe equality, so a null id matches only a null code and never throws.
        binding.ivWifiState.setImageResource(Intrinsics.areEqual(item.getId(),connectWifiToDeviceCode)?R.drawable.btn_icon_wifi_connected:R.drawable.btn_icon_wifi_unconnect);
        binding.ivBleState.setImageResource(Intrinsics.areEqual(item.getId(),connectBleToDeviceCode)?R.drawable.btn_icon_bluetooth_connected:R.drawable.btn_icon_bluetooth_unconnect);
        //选中状态存在的才显示
        if(position==selectPosition){
            // Unselected rows hide leftView again, so a recycled row that was once selected
            // does not keep it visible.
            binding.leftView.setVisibility(View.VISIBLE);
        }else{
            binding.leftView.setVisibility(View.INVISIBLE);
        }
        // Registered on every bind, so recycled rows keep forwarding taps on these three views.
        holder.addOnClickListener(R.id.ivWifiState);
        holder.addOnClickListener(R.id.ivBleState);
        holder.addOnClickListener(R.id.ivDeviceSetting);
    }
}
