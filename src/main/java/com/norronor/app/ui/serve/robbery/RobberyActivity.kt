/*
 * Shows a vehicle on a map and lets the user lock it, reading its state again after each lock.
 * onCreate sets up the map and then asks for location permission. Once permission is granted, the
 * vehicle coordinates from the intent are used if both are nonzero; otherwise one device location
 * fix is fetched. Either path moves the camera and places a single marker. The vehicle's state is
 * queried at start and after each successful lock, and the map view is driven through resume,
 * pause and destroy.
 */
package com.norronor.app.ui.serve.robbery

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.ServeModel
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.util.Arrays
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class RobberyActivity: BaseActivity<RobberyDelegate>() {

    override fun getDelegateClass() = RobberyDelegate::class.java

    companion object {

        @JvmStatic
        fun start(context: Context, vehicleId: String, vehicleLatLng: LatLonPoint?) {
            val intent = Intent(context, RobberyActivity::class.java)
            intent.putExtra("id", vehicleId)
            intent.putExtra("latlng", vehicleLatLng)
            context.startActivity(intent)
        }

    }

    /**
     * Zoom level used for every camera move.
     */
    private var zoom = 16f

    private val vehicleId by lazy {
        // A missing id becomes an empty string, which is still passed to the state and lock
        // requests.
        intent.getStringExtra("id") ?: ""
    }
    private val vehicleLatLng by lazy {
        // This is null when the caller passed no coordinates.
        intent.getParcelableExtra<LatLonPoint>("latlng")
    }

    private val serveModel by lazy {
        ViewModelProviders.of(this, ServeModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap(savedInstanceState)
        // This needs aMap from initMap, and it must come before startLocationChange. Otherwise the
        // location client could be built with a listener not yet set.
        initMapListener()
        startLocationChange()
        setListeners()
        observeLiveData()
        queryState()
    }

    private var mapView: MapView? = null
    private var aMap: AMap? = null
    private var locationClient: AMapLocationClient? = null
    private var mLocationGpsMarker: Marker? = null
    private var mAMapLocationListener: AMapLocationListener? = null
    private var currentLocation: AMapLocation? = null

    private fun initMap(savedInstanceState: Bundle?) {
        mapView = viewDelegate.viewBinding.mapView
        // 在activity执行onCreate时执行mapView.onCreat(savedInstanceState)，实现地图生命周期管理
        mapView!!.onCreate(savedInstanceState)
        aMap = viewDelegate.viewBinding.mapView.map
        val uiSettings = aMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isScaleControlsEnabled = true

        //不显示地图定位
        aMap?.isMyLocationEnabled = false
    }

    private fun initMapListener() {

        // This runs once the map has loaded and the view size is known. It moves the point treated
        // as screen center to the horizontal middle and a quarter of the height. For example, a
        // 1080x1920 view gives (540, 480), so centered positions show in the upper part.
        aMap?.setOnMapLoadedListener {
            aMap?.setPointToCenter(
                viewDelegate.viewBinding.mapView.width / 2,
                viewDelegate.viewBinding.mapView.height / 4)
        }

        mAMapLocationListener = AMapLocationListener {
            // Location is stopped on any result, so the client acts as a single fix even though it
            // is set up for updates every 2 seconds.
            if (null != it) {
                stopLocation()
                // An errorCode of 0 means a usable fix. Any other code shows errorInfo and leaves
                // currentLocation and the map untouched.
                if (it.errorCode == 0) {
                    currentLocation = it
                    val latitude = it.latitude
                    val longitude = it.longitude
                    doWhenLocationSuccess(latitude, longitude)
                } else {
                    ToastHelper.showToast(this, it.errorInfo)
                }
            }
        }

    }

    private fun doWhenLocationSuccess(latitude: Double, longitude: Double) {
        moveMapCamera(latitude, longitude)
        refreshLocationMark(latitude, longitude)
    }

    private fun moveMapCamera(latitude: Double, longitude: Double) {
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    private fun refreshLocationMark(latitude: Double, longitude: Double) {
        // The marker is created on the first fix only and then just moved, so the map never holds
        // more than one of them. For a new marker, the next line sets the same position again.
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = aMap!!.addMarker(
                MarkerOptions().position(LatLng(
                    latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_location_car)))
                    .draggable(true))
        }
        mLocationGpsMarker?.position = LatLng(latitude, longitude)
    }

    /**
     * 申请定位权限，车辆坐标有效时直接显示车辆位置，否则开始定位
     */
    private fun startLocationChange() {
        val permissionRequest = EasyPermission.build()
        val permission = viewDelegate.getPermission()
        // The request gets its own copy of the delegate's permission array.
        permissionRequest.mPerms = Arrays.copyOf(permission, permission.size)
        permissionRequest.mAlertInfo = PermissionAlertInfo(getString(R.string.permission_title_location),
            getString(R.string.permission_title_location_robbery_desc))
        val permissionResult = object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                // Vehicle coordinates are used only when present and neither one is exactly 0.0.
                // For example, (31.2, 0.0) falls back to the device location.
                if (vehicleLatLng != null && vehicleLatLng?.latitude != 0.0 && vehicleLatLng?.longitude != 0.0) {
                    doWhenLocationSuccess(vehicleLatLng?.latitude!!, vehicleLatLng?.longitude!!)
                } else {
                    startLocation()
                }
            }

            // When permission is refused, nothing beyond the base handling runs, so no camera move
            // or marker happens.
            override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
            }
        }
        permissionRequest.mResult = permissionResult
        permissionResult.setEasyPermission(permissionRequest)
        permissionRequest.requestPermission()
    }

    /**
     * 设置定位参数
     *
     * @return 定位参数类
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.isGpsFirst = false
        // 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.httpTimeOut = 30000
        // 可选，设置定位间隔。默认为2秒
        mOption.interval = 2000
        // 可选，设置是否返回逆地理地址信息。默认是true
        mOption.isNeedAddress = true
        // 可选，设置是否单次定位。默认是false
        mOption.isOnceLocation = false
        // 可选，设置是否等待wifi刷新，默认为false.
        // 如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.isOnceLocationLatest = false
        // 可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        // 可选，设置是否使用传感器。默认是false
        mOption.isSensorEnable = false
        // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.isWifiScan = true
        // 可选，设置为true表示允许ap返回的定位结果开启模拟软件检测。默认为true
        mOption.isMockEnable = true
        return mOption
    }

    private fun initLocation() {
        // The client is built once and reused; later calls only start it again with the same
        // option and listener.
        if (null == locationClient) {
            //初始化client
            locationClient = AMapLocationClient(applicationContext)
            locationClient!!.setLocationOption(getDefaultOption())
            //设置定位监听
            locationClient!!.setLocationListener(mAMapLocationListener)
        }
    }

    private fun stopLocation() {
        // 停止定位
        locationClient?.stopLocation()
    }

    private fun startLocation() {
        // 设置定位参数
        initLocation()
        // 启动定位
        locationClient?.startLocation()
    }

    override fun onResume() {
        super.onResume()
        viewDelegate.viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewDelegate.viewBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // The location client and the map view are destroyed before the superclass teardown runs.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // Cleared so a later null-safe call does nothing rather than reaching the destroyed
        // client.
        locationClient = null
        mapView?.onDestroy()
        super.onDestroy()
    }

    private fun observeLiveData() {
        observe(serveModel.robberyStateLiveData, {
            if (it.isSuccess) {
                // A failed state query is ignored, and the screen keeps its previous state.
                viewDelegate.setCarState(it.data)
            }
        })
        observe(serveModel.robberyLockLiveData, {
            if (it.isSuccess) {
                // After a successful lock, the state is queried again so the screen shows the new
                // state. A failure only shows the message.
                queryState()
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        })
    }

    private fun queryState() {
        serveModel.queryRobberyState(vehicleId)
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // This sends the lock request for vehicleId. The outcome arrives through
            // robberyLockLiveData, which is handled in observeLiveData.
            serveModel.robberyLock(vehicleId)
        }, R.id.btnLockCar)
    }

}
