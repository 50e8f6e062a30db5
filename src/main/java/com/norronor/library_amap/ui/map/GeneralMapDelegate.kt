/*
 * Drives the general map screen's views. It binds the layout, fills a two-row list with a start
 * and an end point taken from the launching intent, and shows a device connection icon. initWidget
 * sets the icon to its default state and then builds the point list. The point adapter is created
 * lazily on first read, and that first read also wires it to its RecyclerView; the route grid is
 * wired the same way, but only when routeAdapter is first read. It also exposes the location and
 * network permissions for the running API level.
 */
package com.norronor.library_amap.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.databinding.GeneralMapActivityBinding
import com.norronor.library_amap.model.bean.PointBean

class GeneralMapDelegate : NoTitleBarDelegate() {
    val viewBinding: GeneralMapActivityBinding by bindingView()

    /**
     * The first read attaches the adapter and a vertical layout manager to rvPoint, so rvPoint has
     * no adapter until something such as initPoint touches this property.
     */
    val pointAdapter by lazy {
        GeneralPointAdapter(activity).apply {
            viewBinding.rvPoint.layoutManager = LinearLayoutManager(activity)
            viewBinding.rvPoint.adapter = this
        }
    }

    /**
     * The first read attaches a three-column grid to rvRoute, with a space-only divider dp_5 in
     * size that is left off after the last item; until then rvRoute has no adapter.
     */
    val routeAdapter by lazy {
        GeneralRouteAdapter(activity).apply {
            viewBinding.rvRoute.layoutManager = GridLayoutManager(activity, 3)
            viewBinding.rvRoute.adapter = this

            RecyclerViewDivider.with(activity).apply {
                asSpace()
                size(resources.getDimensionPixelSize(R.dimen.dp_5))
                hideLastDivider()
            }.build().addTo(viewBinding.rvRoute)
        }
    }

    private var startPoint: PoiItem? = null
    private var endPoint: PoiItem? = null

    private fun initPoint(intent: Intent) {
        // Without a "start" extra, this falls back to an unnamed point at the cached current
        // location, titled with the current-location hint. A null latitude or longitude becomes
        // 0.0, so with no fix the point sits at 0.0, 0.0.
        startPoint = intent.getParcelableExtra("start") ?: PoiItem(
            null,
            LatLonPoint(
                Constants.curLocationLatitude ?: 0.0, Constants.curLocationLongitude ?: 0.0
            ),
            getString(R.string.map_nav_current_location_hint),
            null
        )

        // Without an "end" extra, every PoiItem field is null, so the second row has neither a
        // position nor a title.
        endPoint = intent.getParcelableExtra("end") ?: PoiItem(null, null, null, null)

        // Ids 0 and 1 mark the start and end rows, and the whole list is refreshed after the data
        // is replaced.
        pointAdapter.setDataSource(listOf(PointBean(0, startPoint), PointBean(1, endPoint)))
        pointAdapter.notifyDataSetChanged()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.general_map_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The icon is reset to the unconnected image before the points are loaded, so a reused
        // screen never shows a stale connection state.
        setDeviceCommunicationState(DeviceState.DefaultState)
        initPoint(intent)
    }

    val permission: Array<String>
        get() {
            // FOREGROUND_SERVICE is a declared permission only from API 28, so older devices get
            // the same list without it.
            return if (Build.VERSION.SDK_INT >= 28) {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
                )
            }
        }

    /**
     * Kept apart from the main list so callers can request background location on its own.
     */
    val backGroundLocationPermission: String
        get() = Manifest.permission.ACCESS_BACKGROUND_LOCATION

    /**
     * Any state other than WifiConnected or BleConnected falls to the else branch, which here only
     * DefaultState can reach.
     */
    sealed class DeviceState() {
        object WifiConnected : DeviceState()
        object BleConnected : DeviceState()
        object DefaultState : DeviceState()
    }

    /**
     * description: 设置设备状态
     */
    @SuppressLint("ResourceType")
    fun setDeviceCommunicationState(state: DeviceState) {
        when (state) {
            is DeviceState.WifiConnected -> {
                viewBinding.ivDeviceState.setImageResource(R.drawable.map_device_wifi_connected)
            }
            is DeviceState.BleConnected -> {
                viewBinding.ivDeviceState.setImageResource(R.drawable.map_device_ble_connected)
            }

            else -> (viewBinding.ivDeviceState.setImageResource(R.drawable.map_device_wifi_unconnect))
        }

    }


    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llSearch)
        // 设置状态栏字体颜色
        setLightMode(activity)
    }
}
