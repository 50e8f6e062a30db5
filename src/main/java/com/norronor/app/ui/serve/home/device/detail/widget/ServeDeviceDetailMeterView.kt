/*
 * Shows a device's cover image and its parameter list in the same way as the common detail view,
 * but rows are drawn by ServeMeterDetailAdapter. It also implements DeviceConnectChangeInterface,
 * which lets callers switch the Bluetooth and Wi-Fi icons between their connected and unconnected
 * images. The adapter is created lazily, and that first access configures the RecyclerView, so
 * setup happens on the first setDeviceParamDetail call.
 */
package com.norronor.app.ui.serve.home.device.detail.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeDeviceDetailLayoutMeterBinding
import com.norronor.app.api.responses.DeviceParamBody
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.ui.serve.home.device.detail.ServeMeterDetailAdapter
import com.norronor.app.ui.serve.home.device.detail.inter.DeviceConnectChangeInterface
import com.norronor.app.util.ScrollLinearLayoutManager
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController

class ServeDeviceDetailMeterView(appDelegate: AppDelegate, layoutId: Int) :
    ViewController(appDelegate, layoutId), DeviceConnectChangeInterface {

    private val viewBinding: ServeDeviceDetailLayoutMeterBinding by lazy { getViewBinding() }

    override fun getView(): Int {
        return R.layout.serve_device_detail_layout_meter
    }

    fun setDeviceParamDetail(body: DeviceParamBody) {
        setViewLayoutParam()
        ImageUtils.display(
            activity, body.cover, viewBinding.deviceImage,
            com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default
        )
        // The first access to the lazy adapter happens here, so the list is configured before its
        // data arrives.
        serveMeterDetailAdapter.setDataSource(body.params)
        serveMeterDetailAdapter.notifyDataSetChanged()
    }

    private fun setViewLayoutParam() {
        mView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs once. It turns off the list's own vertical scrolling and adds a resource-sized, inset
     * divider with none after the last row.
     */
    private val serveMeterDetailAdapter: ServeMeterDetailAdapter by lazy {
        val serveMeterDetailAdapter = ServeMeterDetailAdapter(activity)
        viewBinding.recyclerView.layoutManager =
            ScrollLinearLayoutManager(activity).also { layoutManager ->
                layoutManager.setCanVerticalScroll(false)
            }
        RecyclerViewDivider
            .with(activity)
            .size(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
            .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_e9e9e9))
            .inset(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_37), 0)
            .hideLastDivider()
            .build()
            .addTo(viewBinding.recyclerView)
        viewBinding.recyclerView.adapter = serveMeterDetailAdapter
        return@lazy serveMeterDetailAdapter
    }

    /**
     * Only changes the icon image. Each call overwrites the previous state, so repeated calls with
     * the same flag have no further effect.
     */
    override fun setBleConnectState(isConnect: Boolean) {
        if (isConnect) {
            viewBinding.bleStateIcon.setImageResource(R.drawable.btn_icon_bluetooth_connected)
        } else {
            viewBinding.bleStateIcon.setImageResource(R.drawable.btn_icon_bluetooth_unconnect)
        }
    }

    /**
     * Works the same way as the Bluetooth setter, but on the Wi-Fi icon.
     */
    override fun setWifiConnectState(isConnect: Boolean) {
        if (isConnect) {
            viewBinding.wifiStateIcon.setImageResource(R.drawable.btn_icon_wifi_connected)
        } else {
            viewBinding.wifiStateIcon.setImageResource(R.drawable.btn_icon_wifi_unconnect)
        }
    }
}
