/*
 * Binds DeviceDashboard items into swipeable device rows showing a picture, the model plus a
 * device-code suffix, and Wi-Fi and Bluetooth state. Two id fields record which device is linked
 * over each channel. Their setters redraw every row, and binding compares each item's id against
 * them. DeviceTypeCodeEnum decides which icons and status text appear for a type code. Row, icon
 * and delete clicks are routed out through the holder and deleteListener.
 */
package com.norronor.app.ui.serve.home.device;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutServeDeviceItemBinding;
import com.norronor.app.api.responses.DeviceDashboard;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.DeviceTypeCodeEnum;
import com.norronor.category.ui.address.SwipeItemLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeDeviceAdapter extends CommonAdapter<DeviceDashboard> {

    /**
     * Each id holds one device, so at most one row per channel is shown as connected.
     */
    public String connectWifiToDeviceId = "";
    public String connectBleToDeviceId = "";

    public final String getConnectWifiToDeviceId() {
        return this.connectWifiToDeviceId;
    }

    public final String getConnectBleToDeviceId() {
        return this.connectBleToDeviceId;
    }

    public ServeDeviceAdapter(Context context) {
        super(context, R.layout.layout_serve_device_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Class<LayoutServeDeviceItemBinding> getViewBindClass(int viewType) {
        return LayoutServeDeviceItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DeviceDashboard item = getItem(position);
        final LayoutServeDeviceItemBinding viewBinding = (LayoutServeDeviceItemBinding) holder.getViewBinding();
        ImageUtils.display(this.mContext, item.getPicture(), viewBinding.ivDevice, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        // Model and suffix are concatenated; model "X1" with code "ABCDEFGH" gives "X1(CDEFGH)".
        viewBinding.tvDeviceName.setText(Intrinsics.stringPlus(item.getDeviceModel(), getDeviceCodeLastSixContent(item.getDeviceCode())));
        viewBinding.ivWifiState.setImageResource(Intrinsics.areEqual(item.getId(), this.connectWifiToDeviceId) ? R.drawable.btn_icon_wifi_connected : R.drawable.btn_icon_wifi_unconnect);
        viewBinding.ivBleState.setImageResource(Intrinsics.areEqual(item.getId(), this.connectBleToDeviceId) ? R.drawable.btn_icon_bluetooth_connected : R.drawable.btn_icon_bluetooth_unconnect);
        // 0 is View.VISIBLE; a type without Wi-Fi hides the icon entirely instead of showing it
        // unconnected.
        viewBinding.ivWifiState.setVisibility(DeviceTypeCodeEnum.Companion.isExitWifi(item.getTypeCode()) ? 0 : View.GONE);
        viewBinding.ivBleState.setVisibility(DeviceTypeCodeEnum.Companion.isExitBle(item.getTypeCode()) ? 0 : View.GONE);
        viewBinding.tvState.setVisibility(DeviceTypeCodeEnum.Companion.isExitConnectDevice(item.getTypeCode()) ? 0 : View.GONE);
        // A row reads as connected if its id matches either the Wi-Fi or the Bluetooth id.
        viewBinding.tvState.setText((Intrinsics.areEqual(item.getId(), this.connectWifiToDeviceId) || Intrinsics.areEqual(item.getId(), this.connectBleToDeviceId)) ? this.mContext.getString(R.string.serve_device_connected) : this.mContext.getString(R.string.serve_device_unconnect));
        // These clicks are reported through the holder's click mechanism, while vDelete below uses
        // its own listener.
        holder.addOnClickListener(R.id.cvRoot);
        holder.addOnClickListener(R.id.ivWifiState);
        holder.addOnClickListener(R.id.ivBleState);
        // The deleteListener field is read at click time, so setting it after binding still takes
        // effect. The position passed is the one captured at bind time.
        viewBinding.vDelete.setOnClickListener(v -> {
            Function3 deleteListener = this.deleteListener;
            if (deleteListener != null) {
                Integer integer = position;
                Intrinsics.checkNotNullExpressionValue(v, "it");
                SwipeItemLayout root = viewBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                deleteListener.invoke(integer, v, root);
            }
        });
    }

    /**
     * Rejects null, then redraws all rows, because the row that held the old id is not tracked.
     */
    public final void setConnectWifiToDeviceId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.connectWifiToDeviceId = value;
        notifyDataSetChanged();
    }

    public final void setConnectBleToDeviceId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.connectBleToDeviceId = value;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position, the clicked delete view and the row's SwipeItemLayout.
     */
    public Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener;

    public final void setDeleteListener(Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> listener) {
        this.deleteListener = listener;
    }

    /**
     * Unchecked cast from the wildcard-typed field to exact type arguments.
     */
    public final Function3<Integer, View, SwipeItemLayout, Unit> getDeleteListener() {
        return (Function3<Integer, View, SwipeItemLayout, Unit>) deleteListener;
    }

    /**
     * Wraps the last six characters of the code in parentheses, or the whole code when it has six
     * or fewer. For example, "ABCDEFGH" gives "(CDEFGH)", "1234" gives "(1234)", and null or an
     * empty code gives no suffix. A code of exactly six characters takes the second branch, which
     * gives the same result as the first.
     */
    private String getDeviceCodeLastSixContent(String deviceCode) {
        String str;
        if ((deviceCode == null ? 0 : deviceCode.length()) > 6) {
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            Intrinsics.checkNotNull(deviceCode);
            String substring = deviceCode.substring(deviceCode.length() - 6);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            sb.append(substring);
            sb.append(')');
            str = sb.toString();
        } else {
            if ((deviceCode != null ? deviceCode.length() : 0) > 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append('(');
                sb2.append(deviceCode);
                sb2.append(')');
                str = sb2.toString();
            } else {
                str = "";
            }
        }
        return str;
    }
}
