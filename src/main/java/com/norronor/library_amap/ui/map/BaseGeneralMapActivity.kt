/*
 * Drives a map screen where the user picks a start, optional way points and an end, and sees the
 * motorcycle routes calculated between them. Each add method stores its point, replaces that
 * point's coloured marker and calls calculateRoute, which does nothing until both the start and
 * the end are set. The answer arrives in naviListener, which draws one overlay per route, fills
 * the route list and selects its first entry. The route ids kept from that answer let
 * startNavigation map the chosen list row to a route. Location starts only after the server grants
 * map authorization.
 */
package com.norronor.library_amap.ui.map

import android.os.Bundle
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.SimpleNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.norronor.app.base.framework.BaseActivity
import com.norronor.library_amap.model.MotorFansModel
import com.norronor.library_amap.model.enums.MapNaviTypeEnum
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.ui.map.dialog.MapAuthDialog
import library.common.framework.logic.ViewModelProviders

/**
 * Map screen base: the map view, the start, way and end points with their markers, the route
 * calculation on the shared AMapNavi and the map authorization of the device.
 */
open class BaseGeneralMapActivity : BaseActivity<GeneralMapDelegate>() {

    /**
     * Zoom level applied by moveMapCamera whenever the camera is centred on a point.
     */
    private val zoom = 16f

    /** 摩托车 */
    private val motorcycleCarType = 11

    /**
     * Taken lazily from the bound map view on first access.
     */
    protected val aMap: AMap by lazy { viewDelegate.viewBinding.mapView.map }
    /**
     * Assigned in onCreate, so a route call made before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAMapNavi: AMapNavi
    private val motorFansModel: MotorFansModel by lazy {
        ViewModelProviders.of(this, MotorFansModel::class.java)
    }

    /**
     * Both stay null until set, and calculateRoute needs both. checkMapAuth starts location only
     * while the start is still null.
     */
    var startLatlng: NaviLatLng? = null
    var endLatlng: NaviLatLng? = null
    /**
     * Passed as the way points of each calculation, in the order they were added, until
     * clearAllLatLng empties the list.
     */
    private val wayLatlngs = ArrayList<NaviLatLng>()

    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var locationMarker: Marker? = null
    /**
     * Holds one marker per entry of wayLatlngs; clearAllLatLng removes them together.
     */
    private val wayMarkers = ArrayList<Marker>()
    private val routeOverLays = ArrayList<RouteOverLay>()
    /**
     * Ids of the routes from the last successful calculation, in the order of the route list, so
     * the list's selected index picks an id. clearRoutes empties it.
     */
    private var routeIds = IntArray(0)

    /** 路线规划成功 */
    var calculateSuccess = false

    /** 设备已获得地图授权 */
    var sdkAuthSuccess = false

    override fun getDelegateClass(): Class<GeneralMapDelegate> {
        return GeneralMapDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDelegate.viewBinding.mapView.onCreate(savedInstanceState)
        // The listener added to the instance from getInstance is removed again in onDestroy.
        mAMapNavi = AMapNavi.getInstance(applicationContext)
        mAMapNavi.addAMapNaviListener(naviListener)
        // Each calculation on this instance is made for the motorcycle type rather than the
        // default car type.
        mAMapNavi.setCarInfo(AMapCarInfo().apply { setCarType(motorcycleCarType.toString()) })
        checkMapAuth()
    }

    /**
     * Asks the server whether the registered device may use the map. Until it answers success,
     * startLocation does nothing; a refusal shows its message and the screen closes on confirm.
     */
    private fun checkMapAuth() {
        // The observer runs for each auth answer, so sdkAuthSuccess follows the latest one.
        observe(motorFansModel.mapAuthLiveData) {
            sdkAuthSuccess = it.isSuccess
            if (sdkAuthSuccess) {
                // With no start point yet, the current location becomes the start.
                if (startLatlng == null) startLocation()
            } else {
                MapAuthDialog().setMessage(it.msg).setListener { finish() }
                    .show(supportFragmentManager, "MapAuthDialog")
            }
        }
        // A missing device id is sent as an empty string; the request is still made.
        motorFansModel.gaodeAuthPost(MapService.deviceId ?: "", null)
    }

    /**
     * 开始定位, the subclass owns the location client.
     */
    open fun startLocation() {
    }

    /**
     * Default settings for the subclass's location client: continuous high-accuracy fixes every
     * 2000 ms with address lookup, a 30000 ms network timeout, and mock locations allowed.
     */
    fun getDefaultOption(): AMapLocationClientOption {
        return AMapLocationClientOption()
            .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)//设置定位模式
            .setGpsFirst(false)//设置是否gps优先
            .setHttpTimeOut(30000)//设置网络请求超时时间
            .setInterval(2000)//设置定位间隔
            .setNeedAddress(true)//设置是否返回逆地址信息
            .setOnceLocation(false)//设置是否单次定位
            .setOnceLocationLatest(false)//设置是否等待wifi刷新
            .setSensorEnable(false)//设置是否使用传感器
            .setWifiScan(true) //设置是否开启wifi扫描
            .setMockEnable(true)//设置是否允许模拟位置
    }

    fun moveMapCamera(latLng: LatLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Removes the previous marker before adding the new one, so each role keeps at most one marker
     * on the map. Passing null adds a marker without removing anything.
     */
    private fun addMarker(old: Marker?, latitude: Double, longitude: Double, hue: Float): Marker {
        old?.remove()
        return aMap.addMarker(
            MarkerOptions().position(LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.defaultMarker(hue))
        )
    }

    fun setLocationMarker(latitude: Double, longitude: Double) {
        locationMarker = addMarker(locationMarker, latitude, longitude, BitmapDescriptorFactory.HUE_AZURE)
    }

    fun setStartMarker(latitude: Double, longitude: Double) {
        startMarker = addMarker(startMarker, latitude, longitude, BitmapDescriptorFactory.HUE_GREEN)
    }

    /**
     * Sets the start; isAddMarker false keeps the marker already placed. The route is calculated
     * once both ends are known.
     */
    fun addStartLatLng(latLng: NaviLatLng, isAddMarker: Boolean = true) {
        startLatlng = latLng
        if (isAddMarker) setStartMarker(latLng.latitude, latLng.longitude)
        // Returns at once while the end is still unset.
        calculateRoute()
    }

    fun addEndLatLng(latLng: NaviLatLng) {
        endLatlng = latLng
        endMarker = addMarker(endMarker, latLng.latitude, latLng.longitude, BitmapDescriptorFactory.HUE_RED)
        // Setting the end after the start and the way points triggers one calculation that uses
        // all of them.
        calculateRoute()
    }

    /**
     * Way points are added between clearAllLatLng and addEndLatLng, which then calculates.
     */
    fun addWayLatLng(latLng: NaviLatLng) {
        wayLatlngs.add(latLng)
        wayMarkers.add(addMarker(null, latLng.latitude, latLng.longitude, BitmapDescriptorFactory.HUE_ORANGE))
    }

    /**
     * 清理导航起点/途经点/终点标记及路线
     */
    fun clearAllLatLng() {
        // Only resets state; no calculation follows until both ends are set again.
        startLatlng = null
        endLatlng = null
        wayLatlngs.clear()
        startMarker?.remove()
        startMarker = null
        endMarker?.remove()
        endMarker = null
        for (marker in wayMarkers) marker.remove()
        wayMarkers.clear()
        clearRoutes()
    }

    /**
     * Swaps the start and end rows of the point list and their markers, then calculates again.
     */
    fun exchangeStartAndPoint(start: NaviLatLng, end: NaviLatLng) {
        // The start row is the first item of the adapter's list and the end row is the last. With
        // a single row they are the same item, so the swap changes nothing. An empty list makes
        // first() throw NoSuchElementException.
        val points = viewDelegate.pointAdapter.dataSource
        val startPoi = points.first().poi
        points.first().poi = points.last().poi
        points.last().poi = startPoi
        viewDelegate.pointAdapter.notifyDataSetChanged()
        // The end is set first, without calculating, so addStartLatLng then calculates once with
        // both new ends.
        endLatlng = end
        endMarker = addMarker(endMarker, end.latitude, end.longitude, BitmapDescriptorFactory.HUE_RED)
        addStartLatLng(start)
    }

    private fun clearRoutes() {
        // Resets everything to no routes: the flag, the ids, the overlays and the list shown to
        // the user, whose selection goes back to index 0.
        calculateSuccess = false
        routeIds = IntArray(0)
        for (overLay in routeOverLays) overLay.removeFromMap()
        routeOverLays.clear()
        viewDelegate.routeAdapter.setDataSource(ArrayList<AMapNaviPath>())
        viewDelegate.routeAdapter.setSelectIndex(0)
    }

    /**
     * 多路线驾车(摩托车)规划, answered in naviListener.
     */
    private fun calculateRoute() {
        // Both ends must be set. Routes from an earlier calculation are cleared only when a new
        // calculation actually starts.
        val start = startLatlng ?: return
        val end = endLatlng ?: return
        clearRoutes()
        // Avoid congestion, several routes.
        val strategy = mAMapNavi.strategyConvert(true, false, false, false, true)
        mAMapNavi.calculateDriveRoute(listOf(start), listOf(end), wayLatlngs, strategy)
    }

    /**
     * Makes the route chosen in the list the one NaviActivity guides along; in pre-navigation mode
     * the device is also told to start it.
     */
    fun startNavigation() {
        // Does nothing when no route has been calculated or the selected index is beyond the ids,
        // e.g. index 2 with two routes.
        val routeId = routeIds.getOrNull(viewDelegate.routeAdapter.selectIndex) ?: return
        mAMapNavi.selectRouteId(routeId)
        // The device request needs a non-empty id. In other navigation types only the local route
        // selection changes.
        if (MapService.mapNaviTypeEnum == MapNaviTypeEnum.PreNavi && !MapService.deviceId.isNullOrEmpty()) {
            motorFansModel.startNavigation(MapService.deviceId!!, routeId)
        }
    }

    private val naviListener = object : SimpleNaviListener() {
        override fun onCalculateRouteSuccess(result: AMapCalcRouteResult) {
            // A null id array is treated as no routes.
            routeIds = result.routeid ?: IntArray(0)
            // Ids for which the navi instance holds no path are dropped.
            val paths = routeIds.asList().mapNotNull { mAMapNavi.naviPaths[it] }
            for (path in paths) routeOverLays.add(RouteOverLay(aMap, path, this@BaseGeneralMapActivity).apply { addToMap() })
            viewDelegate.routeAdapter.setDataSource(paths)
            viewDelegate.routeAdapter.setSelectIndex(0)
            // Success means at least one path was drawn; an empty answer leaves calculateSuccess
            // false.
            calculateSuccess = paths.isNotEmpty()
            // Fits the camera to the first route, which is the selected one, with 100 pixels of
            // padding.
            paths.firstOrNull()?.let { aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(it.boundsForPath, 100)) }
        }

        override fun onCalculateRouteFailure(result: AMapCalcRouteResult) {
            calculateSuccess = false
            // The routes were cleared before the calculation began, so after a failure the list
            // stays empty.
            viewDelegate.showToast(result.errorDescription)
        }
    }

    override fun onResume() {
        super.onResume()
        viewDelegate.viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewDelegate.viewBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewDelegate.viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The listener is detached before the map view is destroyed, so a late route answer no
        // longer reaches this activity.
        mAMapNavi.removeAMapNaviListener(naviListener)
        viewDelegate.viewBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
