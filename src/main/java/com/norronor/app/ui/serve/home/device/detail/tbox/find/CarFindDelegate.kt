/*
 * Runs a car-finding map screen. initWidget takes the AMap from the bound map view, queues a
 * map-loaded callback that moves the projection centre to the middle of the view, and adds two
 * draggable markers, one for the phone and one for the car. Callers then move those markers with
 * setGpsLocation and setCarLocation, recentre with moveMapCamera, and show an address bubble with
 * showMapInfoWindow, which reuses one inflated view and skips an address it has just shown.
 * Markers exist only after initWidget, so earlier position updates do nothing. The class also
 * supplies location client options and the location permissions a caller can request.
 */
package com.norronor.app.ui.serve.home.device.detail.tbox.find

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.xiangshuai.am.R
import com.selneren.app.databinding.CarFindActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.library_amap.service.MapService

class CarFindDelegate : NoTitleBarDelegate() {
    /**
     * Assigned in initWidget and null before it, which is why every map call below goes through a
     * null check.
     */
    private var aMap: AMap? = null
    /**
     * Phone marker created in addMarks; setGpsLocation ignores updates while it is still null.
     */
    var mGpsLocationMarker: Marker? = null
    /**
     * Car marker created in addMarks; setCarLocation ignores updates while it is still null.
     */
    var mCarLocationMarker: Marker? = null
    /**
     * One info window view shared by the adapter and showMapInfoWindow, so text written into it is
     * what the bubble displays.
     */
    private var mapInfoWindow: View? = null

    val viewBinding: CarFindActivityBinding by lazy { getViewBinding() }
    /**
     * Address last written into the bubble; passing the same address again makes showMapInfoWindow
     * return early.
     */
    private var lastAddress: String? = null
    private val zoom = 16f

    override fun getContentLayoutId(): Int {
        return R.layout.car_find_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        aMap = viewBinding.mapView.map
        // The centring callback is registered before the markers are added, but it runs only once
        // the map reports it has loaded.
        setPointToCenter()
        addMarks()
    }

    private fun addMarks() {
        // Both markers are built without a position and keep their default placement until the
        // position setters run.
        mGpsLocationMarker = aMap?.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            com.norronor.amap.R.drawable.ic_location_me
                        )
                    )
                )
                .draggable(true)
        )
        mCarLocationMarker = aMap?.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_location_me_black
                        )
                    )
                )
                .draggable(true)
        )
    }

    private fun setPointToCenter() {
        aMap?.let {
            it.setOnMapLoadedListener {
                // Width and height are read inside the loaded callback, after layout; for a
                // 1080×1920 view the centre becomes (540, 960).
                aMap?.setPointToCenter(
                    viewBinding.mapView.width / 2,
                    viewBinding.mapView.height / 2
                )
            }
        }
    }

    fun setMapLicenseConfig(deviceCode: String) {
        // The value stored under "key_phone" is passed to MapService as the licence, with a
        // non-null fallback when nothing is stored.
        val license = LocalStorage.getString("key_phone")
        MapService.register(deviceCode, license ?: "")
    }

    fun setGpsLocation(lat: Double, lng: Double) {
        // Only strictly positive coordinates are applied, so (0.0, 0.0) or a negative longitude
        // leaves the marker where it was.
        if (lat > 0 && lng > 0 && mGpsLocationMarker != null) {
            mGpsLocationMarker?.position = LatLng(lat, lng)
        }
    }

    fun setCarLocation(lat: Double, lng: Double) {
        if (lat > 0 && lng > 0 && mCarLocationMarker != null) {
            mCarLocationMarker!!.position = LatLng(lat, lng)
        }
    }

    fun moveMapCamera(lat: Double, lng: Double) {
        // Animates to the point at the zoom held in the field and does not apply the positivity
        // check used by the marker setters.
        if (aMap != null && aMap != null) {
            //设置中心
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom.toFloat()))
        }
    }

    /**
     * A marker value of 1 selects the car marker and any other value selects the phone marker. An
     * empty address, or one equal to the last address shown, returns before anything changes.
     */
    fun showMapInfoWindow(marker: Int, lastAddress: String?) {
        if (TextUtils.isEmpty(lastAddress) || this.lastAddress == lastAddress) {
            return
        }
        aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // Returns the whole custom view; getInfoContents returns null because this view
            // replaces the default frame.
            override fun getInfoWindow(marker: Marker?): View {
                if (mapInfoWindow == null) {
                    mapInfoWindow = LayoutInflater.from(activity)
                        .inflate(R.layout.custom_info_window, null)
                }
                return mapInfoWindow!!
            }

            override fun getInfoContents(marker: Marker?): View? {
                return null
            }
        })
        // On the first call the map has not asked for the view yet, so the shared view is
        // inflated here before the address is set on it.
        if (mapInfoWindow == null) {
            mapInfoWindow = LayoutInflater.from(activity)
                .inflate(R.layout.custom_info_window, null)
        }
        val snippet = mapInfoWindow!!.findViewById<TextView>(R.id.snippet)
        // Returning here happens before lastAddress is stored, so a later call with the same
        // address still tries again.
        if (snippet == null) {
            return
        }
        val mLocationMarker: Marker? = when (marker) {
            1 -> mCarLocationMarker
            else -> mGpsLocationMarker
        }
        snippet.text = lastAddress
        this.lastAddress = lastAddress
        mLocationMarker?.showInfoWindow()
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llTitle)
        setLightMode(activity)
    }

    /**
     * Builds continuous high-accuracy location updates every 5 s with a 30 s HTTP timeout and
     * requests reverse-geocoded addresses. setLocationProtocol is a static call, so it affects
     * every option object and not only this one.
     */
    fun getDefaultOption(): AMapLocationClientOption {
        val mOption: AMapLocationClientOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //可选，设置定位模式
        mOption.setGpsFirst(false) //可选，设置是否gps优先
        mOption.httpTimeOut = 30000 //可选，设置网络请求超时时间
        mOption.interval = 5000L //可选，设置定位间隔
        mOption.isNeedAddress = true //可选，设置是否返回逆地址信息
        mOption.isOnceLocation = false //可选，设置是否单次定位
        mOption.isOnceLocationLatest = false //可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP) //可选， 设置网络请求的协议
        mOption.isSensorEnable = false //可选，设置是否使用传感器
        mOption.isWifiScan =
            true //可选，设置是否开启wifi扫描
        mOption.isMockEnable = true //可选，设置是否允许模拟位置
        return mOption
    }

    fun getPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
