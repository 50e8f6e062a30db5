/*
 * Plans a route on a map and hands it to navigation. It reads an optional start point, end point
 * and vehicle id from the intent, and locates the user when no start point is given. The user
 * edits start, way and end points through a search screen, and navigation opens once a route has
 * been calculated. onCreate binds a communication service whose state is polled every second on
 * the main thread to show a Wi-Fi or Bluetooth device state, and it also creates the location
 * client before asking for location permission. Location fixes and search results both rewrite the
 * point list and the route markers, and onDestroy tears the timer, the service binding and the
 * location client down in that order.
 */
package com.norronor.library_amap.ui.map

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.library_amap.R
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.model.bean.PointBean
import com.norronor.library_amap.model.enums.MapSearchTypeEnum
import com.norronor.library_amap.ui.map.navi.NaviActivity
import com.norronor.library_amap.ui.map.search.MapSearchActivity
import com.norronor.library_amap.utils.FastClickHelper
import com.norronor.library_amap.utils.MapLocalStorage

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.util.Timer
import java.util.TimerTask

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper

class GeneralMapActivity : BaseGeneralMapActivity() {
    /**
     * Request codes that onActivityResult uses to tell a point-search result apart from a return
     * from the system location settings.
     */
    private val REQUEST_SELECT_POINT = 0x001
    private val REQUEST_CODE_LOCATION = 0x002
    /**
     * The timer task runs on the Timer's own thread, so every view update is posted through this
     * main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Timer, cancelled in onDestroy; once cancelled it cannot schedule the polling task
     * again.
     */
    private val serviceTimer = Timer()
    /**
     * Read lazily from the intent; a null value means the current position becomes the start (see
     * startLocationChange and onResume).
     */
    private val startPoint: PoiItem? by lazy { intent?.getParcelableExtra("start") } // 起点  为空时定位当前位置
    private val endPoint: PoiItem? by lazy { intent?.getParcelableExtra("end") } //导航终点
    /**
     * Falls back to an empty string when the extra is missing, and is passed unchanged to
     * NaviActivity.
     */
    private val vehicleId: String by lazy { intent?.getStringExtra("vehicleId") ?: "" }
    /**
     * Set on connect and cleared on disconnect; the poll reads it only through safe calls.
     */
    private var communicationService: CommunicationService? = null

    /* 通信服务建立成功连接 */
    private val serviceConnection = object : ServiceConnection {

        // Casts the binder to CommunicationService.LocalBinder, which throws if the service
        // returns another binder type. It then schedules the poll with no delay and a 1000 ms
        // period.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            communicationService =
                (iBinder as CommunicationService.LocalBinder).service //获取服务的操作对象
            serviceTimer.schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        // The flag drops ticks that were posted before onDestroy cancelled the
                        // timer.
                        if (isExit) return@post
                        var changed = false
                        // Compares against the cached states so the view is updated only when a
                        // value actually changes.
                        if (communicationService?.netConnectionState != wifiConnectState) {
                            wifiConnectState = communicationService?.netConnectionState ?: false
                            changed = true
                        }
                        if (communicationService?.bluetoothConnectionState != bleConnectState) {
                            bleConnectState =
                                communicationService?.bluetoothConnectionState ?: false
                            changed = true
                        }
                        if (changed) {
                            // Wi-Fi takes priority. With Wi-Fi true and Bluetooth true,
                            // WifiConnected is shown; with only Bluetooth true, BleConnected is
                            // shown.
                            val state =
                                if (wifiConnectState) GeneralMapDelegate.DeviceState.WifiConnected
                                else if (bleConnectState) GeneralMapDelegate.DeviceState.BleConnected
                                else GeneralMapDelegate.DeviceState.DefaultState
                            viewDelegate.setDeviceCommunicationState(state)
                        }
                    }
                }
            }, 0, 1000)

        }

        // Only clears the reference; the timer keeps running and now reads the service through a
        // null.
        override fun onServiceDisconnected(componentName: ComponentName) {
            communicationService = null
        }
    }

    /**
     * Stays false until the first successful fix outside retry mode, so the start marker is placed
     * from location only once.
     */
    private var isFirstLocation: Boolean = false    //是否首次定位
    /**
     * Set when a point-list item is tapped, so the onResume that follows the return from search
     * skips relocating.
     */
    public var isSearchPoiForResult = false
    private var locationClient: AMapLocationClient? = null
    private var mSelectByListMarker: Marker? = null
    /**
     * Set by the locate button, so the next fix only recenters the map and moves the marker, then
     * stops location.
     */
    private var isRetryLocation = false    //是否重试定位
    /**
     * Set first thing in onDestroy and checked by every polling tick.
     */
    private var isExit = false
    /**
     * Last seen Wi-Fi and Bluetooth states, compared on each tick; the Wi-Fi state is also passed
     * to NaviActivity.
     */
    private var wifiConnectState = false
    private var bleConnectState = false

    /**
     * 通过动态授权检查是否有后台定位权限
     * 目的:后台定位待执行命令
     */
    private fun checkBackGroundLocationPermission(id: Int) {
        // The stored string records whether the background-location prompt was already shown. Any
        // non-empty value goes straight to startNaviById.
        val isBackGroundLocationPermissionEnable =
            MapLocalStorage.getString("key_background_location_permission")
        if (isBackGroundLocationPermissionEnable.isNullOrEmpty()) {
            // The flag is written before the request, so the prompt appears once. A refusal
            // reaches onPermissionsDismiss, which starts nothing, and later taps skip the prompt.
            MapLocalStorage.putString(
                "key_background_location_permission", "true"
            ) //直接更新本地记录为后台定位权限已经提示
            /* 安卓手机,且版本>=10进行后台定位权限申请 */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                EasyPermission.build().apply {
                    mPerms = arrayOf(viewDelegate.backGroundLocationPermission)
                    mAlertInfo = PermissionAlertInfo(
                        getString(R.string.permission_title_background_location),
                        getString(R.string.permission_title_background_location_desc)
                    )
                    mResult = object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            super.onPermissionsAccess(requestCode)
                            // Navigation starts only from the grant callback.
                            startNaviById(id)
                        }

                        override fun onPermissionsDismiss(
                            requestCode: Int, permissions: MutableList<String>
                        ) {
                            super.onPermissionsDismiss(requestCode, permissions)
                        }
                    }
                    // Links the result handler to this builder before the request is made.
                    mResult.setEasyPermission(this)
                    requestPermission()
                }
            }
        } else {
            startNaviById(id)
        }
    }

    private fun startLocationChange() {
        EasyPermission.build().apply {
            // Clones the delegate's permission array so the array handed to the library is not the
            // delegate's own.
            mPerms = viewDelegate.permission.clone()
            mAlertInfo = PermissionAlertInfo(
                getString(R.string.map_location_permission_title),
                getString(R.string.map_location_permission_desc)
            )
            mResult = object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // With no start point, the device is located. Otherwise the camera centres on
                    // the given start and no location is requested.
                    if (null == startPoint) startLocation()
                    else if (startPoint?.latLonPoint != null) moveMapCamera(
                        LatLng(startPoint!!.latLonPoint.latitude, startPoint!!.latLonPoint.longitude)
                    )
                }

                override fun onPermissionsDismiss(
                    requestCode: Int, permissions: MutableList<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }
            }
            mResult.setEasyPermission(this)
            requestPermission()
        }
    }

    /**
     * 获取通信连接服务
     */
    private fun bindService() {
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected then
        // starts the polling.
        bindService(
            Intent(this@GeneralMapActivity, CommunicationService::class.java),
            serviceConnection, BIND_AUTO_CREATE
        )
    }

    private fun checkLocationPermission() {
        // If the system location service is off, a dialog offers a jump to the settings. That
        // screen returns with REQUEST_CODE_LOCATION, and onActivityResult checks again.
        if (PermissionSettingUtil.isLocServiceEnable(this@GeneralMapActivity)) startLocationChange()
        else ConfirmDialog.show(this)
            .setTitle(getString(R.string.map_common_tips))
            .setMessage(getString(R.string.map_location_permissions_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.map_common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    PermissionSettingUtil.jumpToAppLocationSetting(
                        this@GeneralMapActivity,
                        REQUEST_CODE_LOCATION
                    )
                    dialog.dismissAllowingStateLoss()
                }
            })
    }

    private fun initLocationClient() {
        // The client is built only once, from applicationContext. Later calls keep the existing
        // client and its listener.
        if (null == locationClient) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient?.setLocationOption(getDefaultOption())
            locationClient?.setLocationListener(mAMapLocationListener)
        }
    }

    private fun initView() {
        // Only points with coordinates are added as route ends; a start point without latLonPoint
        // is skipped.
        if (startPoint?.latLonPoint != null) {
            addStartLatLng(
                NaviLatLng(
                    startPoint!!.latLonPoint.latitude, startPoint!!.latLonPoint.longitude
                )
            )
        }
        if (endPoint?.latLonPoint != null) {
            addEndLatLng(
                NaviLatLng(
                    endPoint!!.latLonPoint.latitude, endPoint!!.latLonPoint.longitude
                )
            )
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({ finish() }, R.id.v_left) //返回
        viewDelegate.setOnClickListener({
            // Hides the list marker and switches to retry mode before asking for location again.
            if (mSelectByListMarker != null) mSelectByListMarker!!.isVisible = false
            isRetryLocation = true
            startLocationChange()
        }, R.id.ivLocation)  //定位
        // Both buttons share one handler. The view id is carried through to startNaviById, so
        // NaviActivity gets true only for btnNavi.
        viewDelegate.setOnClickListener({ checkBackGroundLocationPermission(it.id) }, //导航
            R.id.btnNavi, R.id.btnSimulate)
        viewDelegate.setOnClickListener({
            // The search opens only while the list holds fewer than 8 items, so at most 7 exist
            // before the tap.
            if (viewDelegate.pointAdapter.itemCount < 8) {
                val dataSource = viewDelegate.pointAdapter.dataSource
                // Collects the current POIs, which may be null, to prefill the search screen.
                val selectedPoint: ArrayList<PoiItem?> = ArrayList()
                for (pointBean in dataSource) {
                    selectedPoint.add(pointBean.poi)
                }
                MapSearchActivity.start(
                    this@GeneralMapActivity, REQUEST_SELECT_POINT, MapSearchTypeEnum.MultiPoint,
                    selectedPoint, true
                )
            } else {
                ToastHelper.showToast(this, getString(R.string.map_add_way_point_more_count))
            }
        }, R.id.ivAddWayPoint)
        viewDelegate.setOnClickListener({
            // Swaps only when both ends exist: the old end is passed as the new start and the old
            // start as the new end.
            if (startLatlng != null && endLatlng != null) {
                val naviLatLng = NaviLatLng(
                    endLatlng!!.latitude,
                    endLatlng!!.longitude
                )
                exchangeStartAndPoint(
                    naviLatLng, NaviLatLng(
                        startLatlng!!.latitude,
                        startLatlng!!.longitude
                    )
                )
            }
        }, R.id.ivPointExchange)

    }

    private fun setPointListener() {
        viewDelegate.viewBinding.rvPoint.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // Consumed and reset by onResume, so returning from this search does not trigger a
                // new location request.
                isSearchPoiForResult = true
                val dataSource = viewDelegate.pointAdapter.dataSource
                val selectedPoint: ArrayList<PoiItem?> = ArrayList()
                for (pointBean in dataSource) {
                    selectedPoint.add(pointBean.poi)
                }
                // Opens SinglePoint search when the list holds exactly two points, and MultiPoint
                // otherwise. For example, three points give MultiPoint; position names the entry
                // being edited.
                MapSearchActivity.start(
                    this@GeneralMapActivity,
                    REQUEST_SELECT_POINT,
                    if (selectedPoint.size == 2) MapSearchTypeEnum.SinglePoint else MapSearchTypeEnum.MultiPoint,
                    selectedPoint,
                    position
                )
            }
        })
    }

    private fun setRouteListener() {
        viewDelegate.viewBinding.rvRoute.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // Only the adapter's selected index changes here.
                viewDelegate.routeAdapter.setSelectIndex(position)
            }
        })
    }

    private fun startNaviById(id: Int) {
        // calculateSuccess comes from the base activity. Without a calculated route, only a toast
        // is shown.
        if (calculateSuccess) {
            // startNavigation runs before NaviActivity opens. The first and last list items are
            // cast to PointBean as the start and end.
            startNavigation()
            NaviActivity.start(
                this@GeneralMapActivity,
                id == R.id.btnNavi,
                wifiConnectState,
                viewDelegate.pointAdapter.getItem(0) as PointBean,
                viewDelegate.pointAdapter.getLastItem() as PointBean,
                vehicleId
            )
        } else {
            viewDelegate.showToast(getString(R.string.map_calculate_route_fail_tips))
        }
    }

    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * Created lazily, on first use in initLocationClient.
     */
    private val mAMapLocationListener: AMapLocationListener by lazy {
        AMapLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                if (isRetryLocation) {
                    setLocationMarker(location.latitude, location.longitude)
                    moveMapCamera(LatLng(location.latitude, location.longitude))
                    isRetryLocation = false
                    stopLocation()
                } else {
                    //首次定位成功后将定位到的位置添加
                    if (!isFirstLocation) {
                        isFirstLocation = true
                        //如果startPoint 为空 则自动定位
                        moveMapCamera(LatLng(location.latitude, location.longitude))
                        setStartMarker(location.latitude, location.longitude)

                        //更新View数据
                        updateStartLocation(location.latitude, location.longitude)
                        addStartLatLng(NaviLatLng(location.latitude, location.longitude), false)
                    }
                    // Without a description, location keeps running until a later fix carries one.
                    if (TextUtils.isEmpty(location.description)) return@AMapLocationListener
                    /* 为空地址未获取到 */
                    if (Constants.getCurLocationDescription() == location.description) {
                        stopLocation()
                    } else if (!TextUtils.isEmpty(location.address)) {
                        stopLocation()
                        updateStartLocation(location.latitude, location.longitude)
                        val hasCache = !TextUtils.isEmpty(
                            Constants.getCurLocationDescription()
                        )
                        if (hasCache) moveMapCamera(LatLng(location.latitude, location.longitude))
                        addStartLatLng(
                            NaviLatLng(location.latitude, location.longitude), hasCache
                        )
                        //更新全局当前定位地址
                        Constants.updateLocationInfo(location)
                    }
                }
            } else {
                viewDelegate.showToast(location?.errorInfo)
            }
        }
    }

    override fun startLocation() {
        // Does nothing until the SDK auth has succeeded. After onDestroy, locationClient is null
        // and the call is ignored.
        if (sdkAuthSuccess) locationClient?.startLocation()
    }

    private fun updateStartLocation(latitude: Double, longitude: Double) {
        // Replaces the POI of item 0 with a current-location entry, which requires the list to
        // hold at least one item.
        viewDelegate.pointAdapter.getItem(0).poi = PoiItem(
            "", LatLonPoint(latitude, longitude),
            getString(R.string.map_nav_current_location_hint), ""
        )
        viewDelegate.pointAdapter.notifyItemChanged(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_POINT) {
            if (resultCode == RESULT_OK) { //选点返回成功
                @Suppress("UNCHECKED_CAST")
                var selectedPoint =
                    data?.getSerializableExtra("data") as ArrayList<PoiItem>? ?: return
                // With more than two points, entries without coordinates are dropped. Two or fewer
                // are kept as they are, so the start and end slots stay even when empty.
                if (selectedPoint.size > 2) { //点数超过2说明有途经点
                    val selected: MutableList<PoiItem> = ArrayList()
                    for (poiItem in selectedPoint) {
                        if (poiItem.latLonPoint != null) selected.add(poiItem)
                    }
                    // The filtered list was created as an ArrayList, so the cast holds.
                    selectedPoint = selected as ArrayList<PoiItem>
                }
                // All start, way and end markers are cleared before the loop adds them again from
                // the result.
                clearAllLatLng() //清理导航起点/途经点/终点标记
                val pointList: MutableList<PointBean> = ArrayList()
                for (i in selectedPoint.indices) {
                    if (i == 0) { //起点
                        // Type codes used here are 0 for the start, 1 for the end and 2 for a way
                        // point.
                        pointList.add(PointBean(0, selectedPoint[i]))
                        if (selectedPoint[i].latLonPoint != null) {
                            addStartLatLng(
                                NaviLatLng(
                                    selectedPoint[i].latLonPoint.latitude,
                                    selectedPoint[i].latLonPoint.longitude
                                )
                            )
                        }
                        // The camera moves only when exactly one point in the result has
                        // coordinates.
                        val selected: MutableList<PoiItem> = ArrayList()
                        for (poiItem in selectedPoint) {
                            if (poiItem.latLonPoint != null) selected.add(poiItem)
                        }
                        if (selected.size == 1) moveMapCamera(
                            LatLng(
                                selected[0].latLonPoint.latitude,
                                selected[0].latLonPoint.longitude
                            )
                        )
                    } else if (i == selectedPoint.size - 1) { //终点
                        pointList.add(PointBean(1, selectedPoint[i]))
                        if (selectedPoint[i].latLonPoint != null) {
                            addEndLatLng(
                                NaviLatLng(
                                    selectedPoint[i].latLonPoint.latitude,
                                    selectedPoint[i].latLonPoint.longitude
                                )
                            )
                        }
                    } else { //途经点
                        // Middle entries exist only in lists longer than two, which were filtered
                        // above, so they have coordinates.
                        pointList.add(PointBean(2, selectedPoint[i]))
                        addWayLatLng(
                            NaviLatLng(
                                selectedPoint[i].latLonPoint.latitude,
                                selectedPoint[i].latLonPoint.longitude
                            )
                        )
                    }
                    // Runs on every iteration, so after the last one the adapter holds the full
                    // list.
                    viewDelegate.pointAdapter.setDataSource(pointList)
                    viewDelegate.pointAdapter.notifyDataSetChanged()
                }
            }
        } else if (requestCode == REQUEST_CODE_LOCATION) {
            // Returning from the location settings checks the service again; if it is still off,
            // no dialog is shown this time.
            if (PermissionSettingUtil.isLocServiceEnable(this@GeneralMapActivity))
                startLocationChange()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the given points are added first, and the location client must exist
        // before checkLocationPermission can lead to startLocation.
        bindService()
        initView()
        initLocationClient()
        checkLocationPermission()
        setListeners()
        setPointListener()
        setRouteListener()
    }

    override fun onDestroy() {
        // isExit is set before the timer is cancelled so ticks already posted are ignored.
        // Location stops before the client is destroyed, and the null makes later startLocation
        // calls no-ops.
        isExit = true
        serviceTimer.cancel()
        unbindService(serviceConnection)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Relocates only when there is no fixed start point, the activity is not returning from a
        // point search, and FastClickHelper.isFastClick with a 60 000 ms window returns false.
        if (null == startPoint && !isSearchPoiForResult && !FastClickHelper.isFastClick(1000 * 60))
            startLocation()
        // Always reset, so only the one resume after a point search is skipped.
        isSearchPoiForResult = false
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            start: PoiItem? = null,
            end: PoiItem? = null,
            vehicleId: String? = null
        ) {
            // Any of the extras may be null. A null start makes the map locate the device instead.
            Intent(context, GeneralMapActivity::class.java).apply {
                putExtra("start", start)
                putExtra("end", end)
                putExtra("vehicleId", vehicleId)
                context.startActivity(this)
            }
        }
    }
}
