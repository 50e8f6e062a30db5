/*
 * Fills the serve screen's views for a fragment from data that callers pass in: the dashboard, the
 * advert banner, the vehicle banner and the module grid. It also shows a position on a map that
 * users cannot move, with a pulsing marker and an info window. initWidget has to run first,
 * because it sets aMap through initView; until then camera moves do nothing, and
 * startBreatheAnimation expects aMap to be set. The adapters and banner facades are lazy, so the
 * first read of each binds it to its view and, for the facades, registers it with the fragment
 * lifecycle. The remaining methods build permission lists and a service Intent, and store device
 * settings.
 */
package com.norronor.app.ui.serve

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.xiangshuai.am.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.selneren.app.databinding.ServeFragmentBinding
import com.norronor.app.api.responses.DashBoardInfo
import com.norronor.app.api.responses.HomeModuleInfo
import com.norronor.app.api.responses.VehicleInfo
import com.norronor.app.banner.LinkBannerAdapter
import com.norronor.app.banner.LinkBannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.bean.DeviceBleConfig
import com.norronor.app.model.bean.DeviceWifiConfig
import com.norronor.app.model.bean.VehicleBannerBean
import com.norronor.app.model.enums.DeviceModuleEnum
import com.norronor.app.model.enums.EquipmentTypeEnum
import com.norronor.app.ui.serve.home.vehicle.ServeVehicleParamAdapter
import com.norronor.app.ui.serve.home.vehicle.banner.VehicleBannerAdapter
import com.norronor.app.ui.serve.home.vehicle.banner.VehicleBannerFacade
import com.norronor.app.util.DeviceSharedPreferenceManager
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.library_amap.service.MapService
import com.norronor.util.YMSharedPreferenceManager

class ServeDelegate : NoTitleBarDelegate() {

    /**
     * Resolved on first access and then reused by every view update in this delegate.
     */
    val viewBinding: ServeFragmentBinding by lazy { getViewBinding() }

    /**
     * One info-window view, inflated once and shared by showMapInfoWindow and the map's
     * InfoWindowAdapter; each address shown overwrites its snippet text.
     */
    var cusInfoWindow: View? = null
    /**
     * Zoom level that moveMapCamera applies on every camera move.
     */
    var zoom: Float = 16f
    /**
     * Last point handed to moveMapCamera; a null point leaves it unchanged.
     */
    var curLatLng: LatLng? = null

    private var aMap: AMap? = null
    /**
     * Outer marker that runs the pulse animation and owns the info window; while it is null, the
     * next startBreatheAnimation adds both markers again.
     */
    var breatheMarker: Marker? = null
    /**
     * Same icon as breatheMarker but drawn above it (zIndex 2) and never animated, so it stays as
     * a fixed dot inside the pulse.
     */
    var breatheMarkerCenter: Marker? = null

    /**
     * Kept by setVehicleBannerList so that setVehicleBannerIndex can tell which position is the
     * last one.
     */
    var vehicleList: List<VehicleInfo>? = null


    /**
     * Built once from every DeviceModuleEnum value in enum order, leaving out the eight values
     * listed below; labels come from getString, so the first read needs resources.
     */
    val deviceModuleArrays: ArrayList<HomeModuleInfo> by lazy {
        arrayListOf<HomeModuleInfo>().apply {
            DeviceModuleEnum.values().forEach {
                val temp: DeviceModuleEnum = it ?: return@forEach
                when (temp) {
                    DeviceModuleEnum.DeviceCheck,
                    DeviceModuleEnum.CastNavi,
                    DeviceModuleEnum.DriverData,
                    DeviceModuleEnum.MapNavi,
                    DeviceModuleEnum.TireMonitor,
                    DeviceModuleEnum.Dvr,
                    DeviceModuleEnum.FaultSearch,
                    DeviceModuleEnum.FirmwareUpdate -> Unit
                    else -> HomeModuleInfo(it.state, getString(it.descRes), it.icon).run {
                        add(this)
                    }
                }
            }
        }
    }

    /** 车辆常用功能 **/
    val serveModuleAdapter: ServeModuleAdapter by lazy {
        // The first read attaches the adapter to a 4-column grid and binds the scroll bar to the
        // list, so reading this property is what wires up the list.
        ServeModuleAdapter(activity).apply {
            with(viewBinding.vehicleModuleList) {
                layoutManager = GridLayoutManager(activity, 4)
                adapter = this@apply
            }
            viewBinding.vehicleModuleScrollBar.bindRecyclerView(viewBinding.vehicleModuleList)
        }
    }

    /**
     * The first read attaches the adapter to a 3-column grid inside the vehicle list layout.
     */
    val vehicleParamAdapter: ServeVehicleParamAdapter by lazy {
        ServeVehicleParamAdapter(activity).apply {
            with(viewBinding.vehicleListLayout.rvParam) {
                layoutManager = GridLayoutManager(activity, 3)
                adapter = this@apply
            }

        }
    }

    /**
     * The first read adds the facade as a lifecycle observer through fragment!!, so the fragment
     * must be attached by then.
     */
    val vehicleBannerFacade by lazy {
        VehicleBannerFacade(
            viewBinding.vehicleListLayout.vehicleBanner,
            VehicleBannerAdapter(activity)
        ).apply {
            fragment!!.lifecycle.addObserver(this)
        }

    }
    private val advertBannerFacade by lazy {
        // Indicator and its bottom margin are set on the banner view before the facade wraps it.
        viewBinding.roundBanner.run {
            setIndicator(RectangleIndicator(activity))
            //Indicator设置到banner，通过indicatorConfig修改配置
            indicatorConfig.margins = IndicatorConfig.Margins(
                0, 0, 0, this@ServeDelegate.resources.getDimensionPixelSize(R.dimen.dp_8)
            )
        }
        LinkBannerFacade(viewBinding.roundBanner, LinkBannerAdapter(activity))
            .apply {
                // Page changes are deliberately ignored here.
                setPageListener { _, _ -> }
                // Unlike vehicleBannerFacade, registration is skipped when there is no fragment.
                fragment?.lifecycle?.addObserver(this)
            }
    }


    /**
     * A null dashboard returns at once and leaves every view as it was.
     */
    fun setDeviceDashBoard(dashBoardInfo: DashBoardInfo?) {
        dashBoardInfo ?: return
        setVehicleName(
            StringUtil.emptyOrDefault(
                dashBoardInfo.vehicleModel, getString(R.string.serve_tab_vehicle)
            )
        )
        viewBinding.vehicleListLayout.tvAddress.setText(
            StringUtil.emptyOrDefault(
                dashBoardInfo.address,
                getString(R.string.serve_car_point_emtpy)
            )
        )
        // An unrecognised state code, for which of returns null, hides the label; SLEEP gets the
        // sleep icon and every other known state gets the normal icon.
        EquipmentTypeEnum.Companion.of(dashBoardInfo.equipmentState)?.run {
            viewBinding.vehicleListLayout.tvVehicleState.visibility = View.VISIBLE
            viewBinding.vehicleListLayout.tvVehicleState.text = desc
            viewBinding.vehicleListLayout.tvVehicleState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (this == EquipmentTypeEnum.SLEEP) R.drawable.serve_vehicle_sleep_state else R.drawable.icon_serve_vehicle_normal,
                0,
                0,
                0
            )
        } ?: run { viewBinding.vehicleListLayout.tvVehicleState.visibility = View.GONE }

        // Routed through setMapPointLocation, which falls back to the phone's location when the
        // device coordinates are not usable.
        setMapPointLocation(
            dashBoardInfo.latitude,
            dashBoardInfo.longitude,
            dashBoardInfo.address
        )
    }


    /** banner list **/
    fun setAdvertBannerList(bannerList: List<com.norronor.app.base.api.responses.Banner>?) {
        // The facade gets the list even when it is null or empty; in that case only the banner
        // view is hidden.
        advertBannerFacade.setBannerList(bannerList)
        viewBinding.roundBanner.visibility =
            if (bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /* 停车功能：无数据空显示背景图 */
    fun setVehicleBannerVisible(visible: Boolean) {
        // The empty layout and the list layout always have opposite visibility: true shows the
        // list and false shows the empty background.
        viewBinding.vehicleEmptyLayout.root.visibility = if (visible) View.GONE else View.VISIBLE
        viewBinding.vehicleListLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /* 停车功能：车辆banner列表 */
    fun setVehicleBannerList(vehicleList: List<VehicleInfo>?) {
        // Stored before the facade update so that later index updates compare against the same
        // list; each vehicle's code falls back to engineNumber when equipmentCode is null, and a
        // null list is passed on as null.
        this.vehicleList = vehicleList
        vehicleBannerFacade.setVehicleBannerList(
            vehicleList?.map { item ->
                VehicleBannerBean(
                    item.id,
                    item.vehicleModel,
                    item.picture,
                    item.equipmentCode ?: item.engineNumber
                )
            }
        )
    }


    /**
     * 车辆banner索引变换
     */
    fun setVehicleBannerIndex(position: Int) {
        // position is zero-based: position 2 with three vehicles shows "3/3" and the last-arrow
        // image, while position 0 shows "1/3" and the first-arrow image. The count comes from the
        // facade, but the last-position check uses vehicleList; with a null list the limit is -1,
        // so no position counts as last.
        viewBinding.vehicleListLayout.tvBannerIndex.text =
            "${position + 1}/${vehicleBannerFacade.totalCount()}"
        viewBinding.vehicleListLayout.ivPreVehicle.setImageResource(
            if (position == 0)
                R.drawable.serve_vehicle_pre_arrow_first
            else
                R.drawable.serve_vehicle_pre_arrow
        )
        viewBinding.vehicleListLayout.ivNextVehicle.setImageResource(
            if (position == (vehicleList?.size ?: 0) - 1)
                R.drawable.serve_vehicle_next_arrow_last
            else
                R.drawable.serve_vehicle_next_arrow
        )
    }

    /**
     * Null points are ignored; with no map yet, curLatLng is still updated but the camera does not
     * move.
     */
    private fun moveMapCamera(it: LatLng?) {
        if (it != null) {
            curLatLng = it
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoom))
        }
    }

    /**
     * Both markers leave the map; setting breatheMarker to null is what makes the next
     * startBreatheAnimation create new ones.
     */
    private fun removeMarker() {
        breatheMarker?.remove()
        breatheMarkerCenter?.remove()
        breatheMarker = null
    }

    /**
     * Null text hides any open window. Otherwise each call installs an adapter that returns the
     * shared view, writes the text into it, shows the window and schedules a hide 10000 ms later.
     */
    private fun showMapInfoWindow(s: String?) {
        s?.run {
            aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker?): View? {
                    if (cusInfoWindow == null) {
                        cusInfoWindow =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.custom_info_window, null)
                    }
                    return cusInfoWindow!!
                }

                override fun getInfoContents(marker: Marker?): View? {
                    // Null here, since getInfoWindow already supplies the full window view.
                    return null
                }
            })
            // The content view is inflated here when getInfoWindow has not run yet, so the snippet
            // text is set even the first time an address is shown.
            if (cusInfoWindow == null) {
                cusInfoWindow =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.custom_info_window, null)
            }
            cusInfoWindow?.run {
                val snippet = findViewById<TextView>(R.id.snippet)
                snippet?.run {
                    text = s
                    // Posted on the snippet view, so the hide runs on the UI thread 10 s after
                    // this text was set, even if another address has been shown in the meantime.
                    postDelayed({ breatheMarker?.hideInfoWindow() }, 10000)
                }
            }
            breatheMarker?.showInfoWindow()
        } ?: run {
            breatheMarker?.hideInfoWindow()
        }
    }

    /**
     * Both markers are created only while breatheMarker is null; later calls just move them, then
     * build a fresh animation set and start it on the outer marker.
     */
    private fun startBreatheAnimation(lng: LatLng) {
        breatheMarker ?: run {
            // aMap!! throws if initWidget has not set the map yet.
            breatheMarker = aMap!!.addMarker(
                MarkerOptions().draggable(true)
                    .zIndex(1f)
                    .anchor(
                        0.5f,
                        0.5f
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_64))
            )
            breatheMarkerCenter = aMap!!.addMarker(
                MarkerOptions()
                    .zIndex(2f)
                    .anchor(
                        0.5f,
                        0.5f
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_64))
            )
        }
        breatheMarker?.position = lng
        breatheMarkerCenter?.position = lng
        // Over each 2000 ms cycle, alpha goes from 0.5 to 0 while scale grows from 1x to 3.5x, so
        // a ring swells and fades around the fixed centre dot.
        val animationSet = AnimationSet(true)
        val aa = AlphaAnimation(0.5f, 0f) as Animation
        aa.setDuration(2000)
        // repeat forever
        aa.repeatCount = -1
        val sa = ScaleAnimation(1f, 3.5f, 1f, 3.5f) as Animation
        sa.setDuration(2000)
        sa.repeatCount = -1
        animationSet.addAnimation(aa)
        animationSet.addAnimation(sa)
        animationSet.setInterpolator(LinearInterpolator())
        breatheMarker?.setAnimation(animationSet)
        breatheMarker?.startAnimation()
    }

    private fun initView() {
        // Taken from the bound MapView; initMap then configures this instance.
        aMap = viewBinding.mapView.map
        initMap()
    }


    /**
     * Controls and gestures are all off, so only code such as moveMapCamera moves the view.
     */
    private fun initMap() {
        //设置可视发大按钮
        aMap?.uiSettings?.isZoomControlsEnabled = false
        //是否显示定位按钮
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        //设置比例尺
        aMap?.uiSettings?.isScaleControlsEnabled = false
        //设置缩放手势
        aMap?.uiSettings?.isZoomGesturesEnabled = false
        //设置滑动手势
        aMap?.uiSettings?.isScrollGesturesEnabled = false
        //设置是否显示定位点
        aMap?.isMyLocationEnabled = false

        // Once the map has loaded, its centre point is set to the middle horizontally and two
        // thirds down the view, using integer maths: a 900x600 view gives (450, 400), and a height
        // of 601 also gives 200*2 = 400.
        aMap?.setOnMapLoadedListener {
            aMap?.setPointToCenter(
                viewBinding.mapView.width / 2,
                viewBinding.mapView.height / 3 * 2
            )
        }
    }


    private fun initTitle() {
        // fragment!!, so this expects the delegate to be attached to a fragment.
        fitCustomTitle(fragment!!, viewBinding.toolbar)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.serve_fragment
    }

    /**
     * Title first, then the map; every map method depends on the aMap that initView sets.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initTitle()
        initView()

    }

    override fun onShow() {
        super.onShow()
        // Applied on every show, not just once.
        setLightMode(activity)
    }


    /* 设置底部消息数量 */
    fun setUnReadMessageCount(unReadCount: Int) {
        // 150 shows "99+"; 0 sets the text to "0" but hides the badge.
        viewBinding.messageCountText.text =
            if (unReadCount > 99) "99+" else unReadCount.toString()
        viewBinding.messageCountText.visibility =
            if (unReadCount > 0) View.VISIBLE else View.GONE
    }

    fun setVehicleName(name: String?) {
        // Focus is requested before the text changes, on every call.
        viewBinding.vehicleBrandText.requestFocus()
        viewBinding.vehicleBrandText.text = name
    }

    fun setBleConnectState(connected: Boolean) {
        if (connected)
            viewBinding.vehicleListLayout.ivBluetoothState.setImageResource(R.drawable.btn_icon_bluetooth_connected)
        else
            viewBinding.vehicleListLayout.ivBluetoothState.setImageResource(R.drawable.btn_icon_bluetooth_unconnect)
    }

    fun setWifiConnectState(connected: Boolean) {
        if (connected)
            viewBinding.vehicleListLayout.ivWifiState.setImageResource(R.drawable.btn_icon_wifi_connected)
        else
            viewBinding.vehicleListLayout.ivWifiState.setImageResource(R.drawable.btn_icon_wifi_unconnect)
    }


    /**
     * Android 12 (S) and later: location plus BLUETOOTH_SCAN and BLUETOOTH_CONNECT; from M up to
     * S: location plus BLUETOOTH; older versions: BLUETOOTH only.
     */
    fun getBlePermission(): Array<String> {
        val needPermission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                )
            }
            else -> arrayOf(
                Manifest.permission.BLUETOOTH,
            )
        }
        return needPermission
    }

    /**
     * Only BLUETOOTH_CONNECT is checked, and only on S or later; older versions always return
     * true.
     */
    fun checkBluetoothPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // android 12以上
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun saveLastDeviceBleDeviceCode(deviceCode: String) {
        YMSharedPreferenceManager.getInstance()
            .putLastConnectedDevice(deviceCode)
    }

    fun getLocationPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }

    /**
     * A missing stored phone is passed on as an empty string.
     */
    fun setMapLicenseConfig(equipmentCode: String) {
        val phone = LocalStorage.getString("key_phone")
        MapService.register(equipmentCode, phone ?: "")
    }

    /**
     * Device coordinates are used only when both are present and greater than 0; null counts as
     * 0.0. Otherwise the phone location in Constants is used with its own address, and if neither
     * pair qualifies the markers are removed and the camera stays where it is.
     */
    fun setMapPointLocation(latitude: Double?, longitude: Double?, address: String?) {
        //设备当前经纬度
        if ((latitude ?: 0.0) > 0.0 && (longitude ?: 0.0) > 0.0) {
            // Both values are non-null here because the check above treats null as 0.0.
            LatLng(latitude!!, longitude!!).run {
                moveMapCamera(this)
                //map marker动画
                startBreatheAnimation(this)
                //map 信息框
                showMapInfoWindow(address)
            }
        } else if ((Constants.curLocationLatitude ?: 0.0) > 0.0 && (Constants.curLocationLongitude ?: 0.0) > 0.0) {
            LatLng(
                Constants.curLocationLatitude!!,
                Constants.curLocationLongitude!!
            ).run {
                moveMapCamera(this)
                //map marker动画
                startBreatheAnimation(this)
                //map 信息框
                showMapInfoWindow(Constants.curLocationAddress)
            }
        } else {
            removeMarker()
        }
    }


    /**
     * Carries the launcher icon, the app name and the current activity's class name; with no
     * activity, the ActivityName extra is null.
     */
    fun getCommunicationIntent(): Intent {
        val intent = Intent(activity, CommunicationService::class.java)

        intent.putExtra("AppIcon", com.norronor.amap.R.mipmap.ic_launcher)
        intent.putExtra("AppName", getString(com.norronor.amap.R.string.app_name))
        intent.putExtra("ActivityName", activity?.javaClass?.name)
        return intent
    }

    /**
     * Overwrites the stored Wi-Fi config through DeviceSharedPreferenceManager.
     */
    fun saveDeviceWifiConfig(wifiConfig: DeviceWifiConfig) {
        DeviceSharedPreferenceManager.getInstance()
            .putDeviceWifiConfig(wifiConfig)
    }


    /**
     * Overwrites the stored BLE config through DeviceSharedPreferenceManager.
     */
    fun saveDeviceBleConfig(bleConfig: DeviceBleConfig) {
        DeviceSharedPreferenceManager.getInstance()
            .putDeviceBleConfig(bleConfig)
    }
}
