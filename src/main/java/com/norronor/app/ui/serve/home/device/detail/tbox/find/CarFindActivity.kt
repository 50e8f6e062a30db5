/*
 * Shows a vehicle and the phone on an AMap map, and opens GeneralMapActivity with the phone as
 * start point and the car as end point. onCreate sets up the map view, location client and marker
 * listener, subscribes to the vehicle model's dashboard LiveData, sends the first dashboard
 * request with a progress indicator, and then asks for location permission. Each successful
 * dashboard reply stores the car's coordinates and address, places the car marker and schedules
 * the next request 5 seconds later, so the car position keeps being polled until a reply fails or
 * the activity is destroyed. Phone fixes and car replies both call includePoints, which frames
 * both points once both are known.
 */
package com.norronor.app.ui.serve.home.device.detail.tbox.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.DialogFragment

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DashBoardInfo
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.VehicleModel
import com.norronor.library_amap.model.enums.MapNaviTypeEnum
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.ui.map.GeneralMapActivity

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import library.common.framework.logic.ViewModelProviders

class CarFindActivity : BaseActivity<CarFindDelegate>() {

    //经定位得到的车辆坐标
    private var carLatitude = 0.0
    /**
     * Both car coordinates stay 0.0 until a successful dashboard reply arrives, and a missing
     * value in a reply also becomes 0.0. includePoints skips framing while either one is not above
     * 0.
     */
    private var carLongitude = 0.0
    private var carAddress: String? = null
    /**
     * Request code for the location-settings screen; onActivityResult matches it to rerun the
     * permission check on return.
     */
    private val REQUEST_CODE_LOCATION = 0x0001

    /**
     * Main-looper handler that carries the 5-second poll delay. onDestroy removes all its pending
     * callbacks, so no request fires after the activity is gone.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    var locationClient: AMapLocationClient? = null

    var mapView: MapView? = null
    var aMap: AMap? = null
    /**
     * Latest phone fix with error code 0. It is null until the first such fix, which keeps
     * includePoints from framing.
     */
    var currentLocation: AMapLocation? = null

    private val vehicleId: String by lazy {
        // A missing extra falls back to an empty string; start() puts both extras.
        getIntent().getStringExtra("vehicleId") ?: ""
    }

    private val equipmentCode: String by lazy {
        getIntent().getStringExtra("equipmentCode") ?: ""
    }

    private val vehicleModel: VehicleModel by lazy {
        ViewModelProviders.of(this, VehicleModel::class.java)
    }

    override fun getDelegateClass(): Class<CarFindDelegate> {
        return CarFindDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Privacy consent flags are passed to the map SDK before initMap touches the map view.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        initMap(savedInstanceState)
        // initMap must run first, because initMarkerListener sets its listener on aMap, which
        // stays null until initMap assigns it.
        initMapConfig()
        setListeners()
        dashboardHeartLiveData()
        queryDashboard(true)
        checkLocationPermission()
    }


    private fun setListeners() {
        //返回
        viewDelegate.setOnClickListener( {
            finish()
        }, com.norronor.amap.R.id.v_left)
        //定位
        viewDelegate.setOnClickListener( {
            checkLocationPermission()
        }, R.id.ivLocation)
        //导航
        viewDelegate.setOnClickListener( {
            // Navigation starts only when Constants holds a phone position; a null or non-positive
            // latitude or longitude makes the tap do nothing.
            if ((Constants.curLocationLatitude ?: 0.0) > 0.0 && (Constants.curLocationLongitude ?: 0.0) > 0.0) {
                viewDelegate.setMapLicenseConfig(equipmentCode)
                MapService.mapNaviTypeEnum = MapNaviTypeEnum.CastNavi
                val startPoint = PoiItem("", LatLonPoint(Constants.curLocationLatitude?:0.0,Constants.curLocationLongitude?:0.0),
                    getString(R.string.str_nav_current_location_hint),  "")
                
                // The end point uses the car coordinates from the latest dashboard reply, which
                // are still 0.0 if none has succeeded yet.
                val endPoint = PoiItem("", LatLonPoint(carLatitude,carLongitude),
                    carAddress,  "")
                GeneralMapActivity.start(this, startPoint,  endPoint, vehicleId)
            }

        }, com.norronor.amap.R.id.btnNavi)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mapView = viewDelegate.viewBinding.mapView
        // The MapView receives each activity lifecycle call: onCreate here, onResume and onPause
        // below, and onDestroy in onDestroy.
        mapView!!.onCreate(savedInstanceState)// 此方法必须重写
        aMap = viewDelegate.viewBinding.mapView.map
        val mUiSettings: UiSettings? = aMap?.uiSettings //实例化UiSettings类对象
        mUiSettings?.isZoomControlsEnabled = false //隐藏放大缩小按钮
        mUiSettings?.isMyLocationButtonEnabled = false
        mUiSettings?.isScaleControlsEnabled = true
        aMap?.isMyLocationEnabled = false// 不显示定位点
    }

    private fun initMapConfig() {
        initLocationClient()
        initMarkerListener()
    }

    private fun queryDashboard(showLoading: Boolean) {
        // true sends the request at once and shows the progress indicator; it is used once, from
        // onCreate. false waits 5000 ms on the main handler, and this is how each successful reply
        // schedules the next poll.
        if (showLoading) {
            viewDelegate.showProgress(null)
            vehicleModel.dashboardHeartData(equipmentCode)
        } else {
            handler.postDelayed({
                vehicleModel.dashboardHeartData(equipmentCode)
            }, 5000)
        }
    }


    //申请定位权限
    private fun checkLocationPermission(){
        val permissionRequest = EasyPermission.build()
        val permission = viewDelegate.getPermission()
        permissionRequest.mPerms = permission.copyOf()
        permissionRequest.mAlertInfo = PermissionAlertInfo(
            getString(R.string.permission_title_location),
            getString(R.string.permission_title_location_car_find_tips)
        )
        val permissionResult = object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                // The outcome, granted or denied, is stored under key_agree_location_permission in
                // LocalStorage.
                LocalStorage.putBoolean("key_agree_location_permission", true)
                // If permission is granted but system location services are off, a dialog offers
                // the app's location settings. Returning from there reaches onActivityResult with
                // REQUEST_CODE_LOCATION.
                if (PermissionSettingUtil.isLocServiceEnable(this@CarFindActivity)) {
                    startLocation()
                } else {
                    ConfirmDialog.show(this@CarFindActivity)
                        .setTitle(getString(R.string.common_tips))
                        .setMessage(
                            getString(com.norronor.amap.R.string.map_location_permissions_tips)
                        )
                        .setCancelText(getString(R.string.common_cancel))
                        .setConfirmText(getString(R.string.common_confirm))
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onConfirm(dialog: DialogFragment) {
                                PermissionSettingUtil.jumpToAppLocationSetting(this@CarFindActivity, REQUEST_CODE_LOCATION)
                                dialog.dismissAllowingStateLoss()
                            }

                            override fun onCancel(dialog: DialogFragment) {
                                dialog.dismissAllowingStateLoss()
                                // Cancelling, like denying permission below, centres the map on
                                // the car, which is 0.0, 0.0 if no dashboard reply has arrived
                                // yet.
                                viewDelegate.moveMapCamera(carLatitude, carLongitude)
                            }
                        })
                }
            }

            override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
                LocalStorage.putBoolean("key_agree_location_permission", false)
                viewDelegate.moveMapCamera(carLatitude, carLongitude)
            }
        }
        permissionRequest.mResult = permissionResult
        // The result handler and the request are linked to each other before requestPermission
        // runs.
        permissionResult.setEasyPermission(permissionRequest)
        permissionRequest.requestPermission()
    }

    private fun dashboardHeartLiveData() {
        observe(vehicleModel.dashBoardHeartLiveData) { res ->
            viewDelegate.hideProgress()
            // The progress indicator is hidden on every reply. A failed reply only shows its
            // message and never calls queryDashboard, so polling stops at the first failure.
            if (res.isSuccess) {
                // A null payload resets both coordinates to 0.0 and the address to null.
                val dashboardInfo: DashBoardInfo? = res.data as DashBoardInfo?
                carLatitude = dashboardInfo?.latitude?:0.0
                carLongitude = dashboardInfo?.longitude?:0.0
                carAddress = dashboardInfo?.address

                //汽车位置
                viewDelegate.setCarLocation(carLatitude, carLongitude)
                //展示汽车的 infoWindow
                viewDelegate.showMapInfoWindow(1, carAddress)
                //可视化汽车和手机位置
                includePoints()

                // This is the only place the poll loop continues; it sends the next request 5
                // seconds from now.
                queryDashboard(false)

            } else {
                viewDelegate.showToast(res.msg)
            }

        }
    }


    private fun startLocation() {
        locationClient?.startLocation()
    }

    private fun initLocationClient() {
        if (locationClient == null) {
            // The client is created once, with the application context; later calls keep the
            // existing client and its listener.
            locationClient = AMapLocationClient(applicationContext)
            //配置定位参数
            locationClient?.setLocationOption(viewDelegate.getDefaultOption())
            //设置定位监听
            locationClient?.setLocationListener(mAMapLocationListener)
        }
    }

    /**
     * 声明定位回调监听器
     */
    private val mAMapLocationListener: AMapLocationListener by lazy {
        AMapLocationListener { location ->
            if (null != location){
                // Error code 0 marks a valid AMap fix. Only such a fix is cached and drawn, and
                // any other code shows the SDK's error text.
                if (location.errorCode == 0) {
                    currentLocation = location
                    //缓存数据，方便长链接数据返回中去获取
                    Constants.updateLocationInfo(location)
                    //展示手机位置
                    viewDelegate.setGpsLocation( location.latitude, location.longitude)

                    // Called from both the phone and the car paths, so whichever position arrives
                    // last frames both.
                    includePoints()

                } else {
                    viewDelegate.showToast(location.errorInfo)
                }
            }
        }
    }

    //可视化汽车和手机位置
    private fun includePoints() {
        // Framing needs a phone fix and car coordinates above 0; until then the camera stays where
        // it is.
        if(currentLocation != null && carLatitude > 0 && carLongitude > 0){
            val boundsBuilder: LatLngBounds.Builder = LatLngBounds.Builder()

            boundsBuilder.include(LatLng(currentLocation!!.getLatitude(), currentLocation!!.getLongitude()))
            // The bounds become the smallest box that contains both the phone and the car.
            boundsBuilder.include(LatLng(carLatitude, carLongitude))


            // 返回以这些锚点为边界的边界框(左、上、右、下边缘各填充 350 像素)
            aMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    350
                )
            )

        }
    }


    /**
     * 添加地图上的覆盖物监听器
     */
    private fun initMarkerListener() {
        aMap?.setOnMarkerClickListener {
            // Tapping the car marker reopens window 1 with the car address. Any other marker is
            // treated as the phone and opens window 2 with the address of the last fix.
            if(it == viewDelegate.mCarLocationMarker){
                //若是车辆的 infoWindow
                viewDelegate.showMapInfoWindow(1, carAddress)
            }else{
                //否则是gps位置信息窗体
                viewDelegate.showMapInfoWindow(2, currentLocation!!.address)
            }

            // Returning true marks the click as handled, so the map does not run its default
            // marker-click behaviour.
            true
        }
    }



    private fun stopLocation() {
        if (locationClient != null) {
            locationClient!!.stopLocation()
        }
    }
    override fun onResume() {
        super.onResume()
        viewDelegate.viewBinding.mapView.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        viewDelegate.viewBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // Location updates stop before the client is destroyed. Then the map is destroyed and
        // pending polls are removed, all before super.onDestroy.
        stopLocation()
        locationClient?.onDestroy()
        mapView?.onDestroy()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the return from the settings screen opened by the dialog. If location services
        // are now on, the permission flow runs again and reaches startLocation while permission is
        // still granted.
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (PermissionSettingUtil.isLocServiceEnable(this)) {
                checkLocationPermission()
            }
        }
    }

    companion object{

        @JvmStatic
        fun start(context: Context, vehicleId: String, equipmentCode: String) {
            val intent = Intent(context, CarFindActivity::class.java)
            intent.putExtra("vehicleId", vehicleId)
            intent.putExtra("equipmentCode", equipmentCode)
            context.startActivity(intent)
        }

    }
}
