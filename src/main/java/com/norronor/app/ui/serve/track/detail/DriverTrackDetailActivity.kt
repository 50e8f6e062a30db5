/*
 * Plays back one recorded drive on a satellite map, using the sid, tid and trid carried by the
 * TrackInfo extra. onCreate registers an observer on GaodeWebModel and then queries the track
 * points. A successful reply is merged into the index-aligned lists totalPoints and totalTracks,
 * which sets the zoom and runs a camera intro. When the intro ends, the start marker grows and a
 * MovingPointOverlay drives the car along the points. Each move callback extends a speed-coloured
 * polyline, adds sudden-speed-change labels and pushes live statistics to the delegate; when the
 * remaining distance reaches zero, the end marker is placed and the camera fits the whole route.
 */
package com.norronor.app.ui.serve.track.detail

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.xiangshuai.am.R
import com.norronor.app.api.responses.MarkPoint
import com.norronor.app.api.responses.TrackInfo
import com.norronor.app.api.responses.TrackInfoResponse
import com.norronor.app.api.responses.TrackListResponse
import com.norronor.app.api.responses.TrackPointItem
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.DateUtil
import com.norronor.app.model.GaodeWebModel

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class DriverTrackDetailActivity: BaseActivity<DriverTrackDetailDelegate>() {
    private var mapView: MapView? = null
    private var aMap // 地图对象
            : AMap? = null
    private var startPoint: MarkPoint? = null
    private var endPoint: MarkPoint? = null
    /**
     * Tuned once per reply in initStartAndEndData and then clamped to 10..14.
     */
    private var trackZoom = 14f
    private val polylineWidth = 40f
    private val durationMs:Long = 1000
    /**
     * Bound to the main looper so the delayed camera and movement steps run on the UI thread;
     * onDestroy clears all of its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Compared with the errcode of each web reply; any other code hides progress and toasts
     * errmsg.
     */
    private val MAP_TRACK_SUCESS_CODE = 10000  //当前请求成功码
    private var sid = 0L
    private var tid = 0L
    private var trid = 0L
    var trackPoints = arrayListOf<TrackPointItem>() //获取ui轨迹点
    /**
     * totalPoints and totalTracks are filled in the same order, so an overlay index into
     * totalPoints also selects the matching TrackPointItem in totalTracks.
     */
    private var totalPoints = arrayListOf<LatLng>() //展示地图轨迹点(全部)
    private var totalTracks = arrayListOf<TrackPointItem>() //展示地图轨迹点(全部)
    /**
     * Collects every point drawn during playback and is used for the final fit-to-route camera
     * move.
     */
    private var boundsBuilder = LatLngBounds.Builder()
    private var pageIndex = 1  //当前页
    private var pagesize = 999 //最大返回999条
    /**
     * Points of the polyline drawn so far, with one colour per point in mPolyLineColors.
     */
    private var mLatLngList = arrayListOf<LatLng>()
    private var mPolyLineColors = arrayListOf<Int>()
    private var mMovePolyline: Polyline? = null //轨迹线
    private var smoothMarker //轨迹点
            : MovingPointOverlay? = null
    private var carMarker: Marker? = null
    /**
     * Set first in onDestroy so that move callbacks already queued on the UI thread return without
     * touching released map objects.
     */
    private var isExit = false   //activity 退出处理
    private var totalDistance: Long = 0L //路线总距离
    private var startTime: Long = 0L //开始时间(first point)
    private var addAveSpeed: Double = 0.0
    /**
     * Reading this also copies sid, tid and trid into their fields, so it must be accessed before
     * queryTrackPointList; onCreate does this through setTrackInfo.
     */
    private val trackInfo by lazy {
        val trackInfo = intent.getParcelableExtra<TrackInfo>("info")
        trackInfo?.let {
            sid = it.sid
            tid = it.tid
            trid = it.trid
        }
        return@lazy trackInfo
    }
    private var lastFastSpeed = 0.0 //最快速度
    /**
     * Index of the last overlay point already appended to the polyline; the move listener starts
     * after it so that each point is handled once.
     */
    private var lastLabelPosition = 0 //上次处理到的轨迹点位置
    /**
     * A value of 0.0 means that no baseline speed has been recorded yet for the acceleration and
     * braking checks.
     */
    private var lastSpeed = 0.0 //最新速度
    private val gaodeWebModel by lazy {
        return@lazy ViewModelProviders.of(this, GaodeWebModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, info: TrackInfo) {
            // The extra key "info" must match the key read by the lazy trackInfo property.
            val intent = Intent(context, DriverTrackDetailActivity::class.java)
            intent.putExtra("info", info)
            context.startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<DriverTrackDetailDelegate> {
        return DriverTrackDetailDelegate::class.java
    }

    val colors =
            intArrayOf(Color.argb(255, 0, 255, 0),
                    Color.argb(255, 255, 255, 0),
                    Color.argb(255, 255, 0, 0))

    /**
     * Keeps a single flat car marker centred on its position, creating it on the first call and
     * only moving it afterwards.
     */
    private fun addCarMaker(startPoint: LatLng): Marker? {
        if (carMarker == null) {
            val options = MarkerOptions()
            options.setFlat(true)
            options.anchor(0.5f, 0.5f)
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_sym_car))
            carMarker = aMap?.addMarker(options)
        }
        carMarker!!.position = startPoint
        return carMarker
    }

    /**
     * 移动轨迹跟随移动
     */
    private fun addCarMovePolyLine() {
        // The gradient line is created once, and its points are cleared so that drawing starts
        // empty and grows from the move listener.
        if (mMovePolyline == null) {
            mMovePolyline = aMap!!.addPolyline(PolylineOptions()
                    .useGradient(true)
                    .visible(true)
                    .width(polylineWidth))
        }
        mMovePolyline!!.points = null
    }

    /**
     * Type 1 uses the speed circle background, type 2 the reduce circle and any other value the
     * elevation circle. The label is anchored at its bottom-left corner, scales in over 300 ms and
     * is kept in labelMarks so that onDestroy can release it.
     */
    private fun addLabelMark(labelType: Int, info: String, position: LatLng){
        val view = LayoutInflater.from(this).inflate(R.layout.driver_track_label_mark, null)
        val tvSnippet = view.findViewById<TextView>(R.id.snippet)
        tvSnippet.text = info
        val llSnippet = view.findViewById<LinearLayout>(R.id.llSnippet)
        llSnippet.setBackgroundResource(when(labelType){
            1 -> R.drawable.icon_riding_track_map_speed_circle
            2 -> R.drawable.icon_riding_track_map_reduce_circle
            else -> R.drawable.icon_riding_track_map_elevation_circle
        })
        val marker = aMap!!.addMarker(
                MarkerOptions().position(position)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .draggable(true)
                        .zIndex(1f)
                        .anchor(0f, 1f)
        )
        val animation: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.setInterpolator(LinearInterpolator())
        animation.setDuration(300)
        marker.setAnimation(animation)
        marker.startAnimation()
        labelMarks.add(marker)
    }

    var labelMarks = arrayListOf<Marker>()

    /**
     * The start marker (moveFirst true) begins playback 300 ms after its grow animation ends. The
     * end marker instead animates the camera over half of durationMs (500 ms) to the collected
     * bounds with 200 px of padding.
     */
    private fun startGrowAnimation(moveFirst: Boolean, marker: Marker) {
        val animation: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.setInterpolator(LinearInterpolator())
        animation.setDuration(300)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart() {}
            override fun onAnimationEnd() {
                if(moveFirst){
                    handler.postDelayed({
                        initMapView()
                        startMove()
                    }, 300)
                }else {
                    aMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200),
                            durationMs / 2, null)
                }
            }
        })
        marker.setAnimation(animation)
        marker.startAnimation()
    }

    /**
     * moveFirst selects the start or end icon; the anchor at 0.8 of the height puts the lower part
     * of the icon on the point.
     */
    fun addMark(moveFirst:Boolean, latLng: LatLng) {
        val markOption = MarkerOptions()
        markOption.position(latLng)
        markOption.draggable(true)
        val icon = BitmapFactory.decodeResource(resources,
                if(moveFirst) R.drawable.driver_track_start else R.drawable.driver_track_end)
        markOption.icon(BitmapDescriptorFactory.fromBitmap(icon))
                .anchor(0.5f, 0.8f)
        val marker = aMap!!.addMarker(markOption)

        startGrowAnimation(moveFirst, marker)
    }

    /**
     * 此方法可以控制轨迹的颜色
     *
     * @param speed
     * @return
     */
    private fun getPolylineColor(speed: Double): Int {
        // Thresholds in the track's speed units: below 30 gives colors[2] (red), 30 up to below 60
        // gives colors[1] (yellow) and 60 or more gives colors[0] (green); for example 45 gives
        // yellow.
        return when {
            speed < 30 -> {
                colors[2]
            }
            speed < 60 -> {
                colors[1]
            }
            else -> {
                colors[0]
            }
        }
    }

    fun initMapView() {
        // Needs at least one point in totalPoints; it places the car on the first point and resets
        // the trail before startMove.
        addCarMaker(totalPoints[0])
        addCarMovePolyLine()
    }

    private fun initStartAndEndData(response: TrackListResponse){
        totalDistance = response.distance
        startTime = response.startPoint?.locatetime ?: 0L
        startPoint = response.startPoint
        endPoint = response.endPoint
        // The integer division runs on Long before the float subtraction. For 100000 m this gives
        // 100/20 - 1 = 4, so the zoom becomes 10; for 5000 m it gives 0 - 1 = -1, so the zoom
        // becomes 15 and is then clamped to 14.
        trackZoom -= (totalDistance / 1000/20-1)
        trackZoom = when{
            trackZoom < 10 -> 10f
            trackZoom > 14 -> 14f
            else -> trackZoom
        }
        startTrackDraw()
    }

    private fun moveMapCamera(position: LatLng) {
        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(position))
    }

    /**
     * Each location string holds the longitude first, so the index 1 part becomes the latitude.
     * The start and end points get zero speed, and only the points between them with a speed above
     * 0 are kept. A parse failure is only printed, and the points added so far remain.
     */
    private fun parsePointData(response: TrackListResponse){
        try {
            response.startPoint?.let {
                it.location?.let { position ->
                    position.split(",").apply {
                        totalPoints.add(LatLng(this[1].toDouble(), this[0].toDouble()))
                        totalTracks.add(TrackPointItem(0.0F, 0.0F, 0.0, it.locatetime, position, LatLng(this[1].toDouble(), this[0].toDouble()),0.0))
                    }
                }
            }
            val filterSpeedItems = trackPoints.filter { it.speed > 0.0 }
            filterSpeedItems.forEach { trackItem->
                totalPoints.add(trackItem.latLng)
                totalTracks.add(trackItem)
            }
            response.endPoint?.let {
                it.location?.let { position ->
                    position.split(",").apply {
                        totalPoints.add(LatLng(this[1].toDouble(), this[0].toDouble()))
                        totalTracks.add(TrackPointItem(0.0F, 0.0F, 0.0, it.locatetime, position, LatLng(this[1].toDouble(), this[0].toDouble()),0.0))
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun queryTrackPointList(){
        // The result does not come back from this call; it arrives through the observer that
        // trackTraceListLiveData registers, which onCreate sets up first.
        viewDelegate.showProgress(getString(R.string.str_map_drive_track_loading))
        gaodeWebModel.queryTrackPoint(
                "YOUR_AMAP_WEB_KEY",
                sid,
                tid,
                trid,
                "correction=denoise=1,mapmatch=1,attribute=1,threshold=0,mode=driving" ,
                1,
                1)
    }

    private fun trackTraceListLiveData(){
        observe(gaodeWebModel.trackTraceListLiveData) { webModel ->
            if(webModel.errcode == MAP_TRACK_SUCESS_CODE) {
                (webModel.data as TrackInfoResponse?)?.tracks?.let { tracks ->
                    if (tracks.isEmpty()) { viewDelegate.hideProgress(); return@observe }
                    // Only the first returned track is used.
                    val trackInfo = tracks[0]
                    trackInfo.points?.let { points ->
                        if (points.isNotEmpty()) {
                            trackPoints.addAll(points)
                        }
                    }
                    // An empty point list toasts an error and stops. A null point list falls
                    // through to the parsing step, which still adds the start and end points.
                    if (trackInfo.points?.isEmpty() == true) {
                        viewDelegate.showToast(getString(R.string.driver_track_data_error))
                        viewDelegate.hideProgress()
                    } else {
                        parsePointData(trackInfo)
                        // parsePointData must run first, because startTrackDraw, and later
                        // startMove, read totalPoints.
                        initStartAndEndData(trackInfo)
                    }
                }
            }else{
                viewDelegate.hideProgress()
                ToastHelper.showToast(this, webModel.errmsg)
            }
        }
    }

    //动画开始移动
    //平滑移动-先要把一个完整路径的点绘制到地图上，然后把该marker传进API，设置时间及经纬度的坐标即可
    fun startMove() {
        if (totalPoints.isEmpty()) return
        if (smoothMarker == null) {
            smoothMarker = MovingPointOverlay(aMap, carMarker)
            // The straight-line distance from the first to the last point, in km and clamped to
            // 1..20, becomes the playback length in seconds. For example 7500 m gives 7.5, which
            // becomes 7 s after the toInt truncation.
            val lineDistance = AMapUtils.calculateLineDistance(totalPoints[0], totalPoints.last())
            val realDuration = when{ //细调改到真实距离的比例
                (lineDistance/1000) < 1 -> 1f
                (lineDistance/1000) > 20 -> 20f
                else -> (lineDistance/1000)
            }
            smoothMarker!!.setTotalDuration((realDuration).toInt())
            addAveSpeed = 0.0
            // v is the remaining distance of the move in metres, and the listener posts its work
            // to the UI thread.
            smoothMarker?.setMoveListener { v ->
                // 单位米
                runOnUiThread(Runnable {
                    try {
                        if (isExit) {
                            return@Runnable
                        }
                        smoothMarker!!.apply {
                            val index = this.index
                            for(i in lastLabelPosition+1..index){
                                val front = totalTracks[i]
                                mLatLngList.add(front.latLng)
                                mPolyLineColors.add(getPolylineColor(front.speed))
                                // A speed-change label is added when the speed rises (type 2) or
                                // falls (type 1) by more than 30 compared with the last recorded
                                // speed.
                                if(front.speed != 30.0){      //add label mark
                                    if(lastSpeed == 0.0){
                                        lastSpeed = front.speed
                                    }else{
                                        if(front.speed - lastSpeed > 30.0){ //急加速 30.0
                                            addLabelMark(2, "急加速${front.speed}", front.latLng)
                                        }else if(lastSpeed - front.speed > 30.0){ //急刹车 30.0
                                            addLabelMark(1, "急刹车${front.speed}", front.latLng)
                                        }
                                        lastSpeed = front.speed
                                    }
                                }
                            }
                            lastLabelPosition = index
                            val trackItem = totalTracks[index]
                            val realTimeSpeed = trackItem.speed
                            // The Long distance minus the Double v is shown in km to one decimal
                            // place: 12000 m with v = 4500 gives "7.5".
                            val currentDistance = String.format("%.1f", (totalDistance - v) /1000)
                            val duration = DateUtil.stringForTime(trackItem.locatetime - startTime)
                            // This sums the speed at the current index once per callback, and the
                            // sum is then divided by the number of points drawn so far.
                            addAveSpeed += trackItem.speed
                            val avgSpeed = String.format("%.1f", addAveSpeed / mLatLngList.size)
                            lastFastSpeed = if(lastFastSpeed > trackItem.speed) lastFastSpeed else trackItem.speed
                            viewDelegate.setRealTimeInfo(
                                realTimeSpeed,
                                currentDistance,
                                duration,
                                avgSpeed,
                                lastFastSpeed
                            )
                            boundsBuilder.include(mLatLngList.last())
                            moveMapCamera(mLatLngList.last())
                        }
                        mMovePolyline?.apply {
                            // The colour list is pushed through the polyline options before the
                            // points are replaced, so every drawn point has a colour.
                            options?.colorValues(mPolyLineColors)
                            points = mLatLngList
                        }
                        // A remaining distance of zero marks the end of playback, which places the
                        // end marker and triggers its fit-to-bounds camera move.
                        if(v == 0.0){
                            addMark(false, mLatLngList.last())
                            viewDelegate.setTrackInfo(trackInfo)
                        }
                    }catch ( e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
        }

        //在轨迹数据确定之后 设置marker的点集合 调用开始移动
        smoothMarker!!.setPoints(totalPoints)
        smoothMarker!!.startSmoothMove()
    }

    private fun startTrackDraw(){
        // Nothing is drawn when the start point or its location is missing, and the progress
        // indicator stays visible in that case.
        startPoint?.let {
            it.location?.let { position ->
                position.split(",").apply {
                    val startPosition = LatLng(
                        this[1].toDouble(),
                        this[0].toDouble()
                    )
                    //移动到地图起点
                    aMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(startPosition, 10f, 0F, 45F)))
                    // After 1 s the progress is hidden, and the zoom-in takes durationMs. Its
                    // onFinish shows the content and grows the start marker, which in turn starts
                    // playback.
                    handler.postDelayed({
                        viewDelegate.hideProgress()
                        //缩放到最佳视角
                        aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(startPosition, trackZoom, 45F, 0F)),
                                durationMs,
                            object : AMap.CancelableCallback {
                                override fun onFinish() {
                                    viewDelegate.setContentVisible()
                                    addMark(true, startPosition)
                                }
                                override fun onCancel() {
                                }
                            }
                        )
                    }, 1000)
                }
            }
        }
    }

    private fun setListeners(){
        viewDelegate.setOnClickListener({
            finish()
        }, R.id.vLeft)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate with the saved state before its map is read.
        mapView = viewDelegate.getViewBinding().mapView
        mapView!!.onCreate(savedInstanceState)
        aMap = mapView!!.map
        aMap!!.apply {
            mapType = AMap.MAP_TYPE_SATELLITE
            maxZoomLevel = 18f
            uiSettings.apply {
                isZoomControlsEnabled = false
                isCompassEnabled = false
            }
        }
        setListeners()
        // The observer is registered before the query is sent, so the reply cannot be missed.
        trackTraceListLiveData()
        viewDelegate.setTrackInfo(trackInfo)
        queryTrackPointList()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        isExit = true
        // Removes the pending intro and playback posts so that they cannot run against a destroyed
        // map.
        handler.removeCallbacksAndMessages(null)
        totalPoints.clear()
        totalTracks.clear()
        trackPoints.clear()
        mLatLngList.clear()
        mPolyLineColors.clear()
        mMovePolyline?.remove()
        // The listener is detached before destroy so that the overlay stops delivering callbacks
        // into this activity.
        smoothMarker?.setMoveListener(null)
        smoothMarker?.destroy()
        labelMarks.forEach {
            it.destroy()
        }
        aMap?.removecache()
        mapView?.removeAllViews()
        // The MapView's own onDestroy runs after the overlays are removed and before
        // super.onDestroy.
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }
}
