/*
 * Wraps the track endpoints of MapTrackApi, creating and listing terminals, creating traces,
 * uploading points and querying a trace's points, as one model built on MapLogic. Each public
 * method hands its API call to the inherited launch together with the private MutableLiveData for
 * that call, and callers observe the matching read-only LiveData to get the result. The API proxy
 * is built lazily through the inherited create and shared by all the methods. Only queryTrackPoint
 * changes the response before it is passed on, filling in map coordinates for the points.
 */
package com.norronor.library_amap.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng
import com.norronor.library_amap.api.MapTrackApi
import com.norronor.library_amap.api.responses.AddTrackTerminalResponse
import com.norronor.library_amap.api.responses.AddTrackTraceResponse
import com.norronor.library_amap.api.responses.DrivingBehaviorResponseItem
import com.norronor.app.api.responses.TrackInfoResponse
import com.norronor.library_amap.api.responses.TrackTerminalResponse
import com.norronor.library_amap.model.bean.MapInfoResult
import com.norronor.library_amap.model.logic.MapLogic

class MapTrackModel : MapLogic() {

    /**
     * 查询轨迹终端
     */
    private val _queryTrackTerminalLiveData = MutableLiveData<MapInfoResult<TrackTerminalResponse>>()
    /**
     * Each result has a private mutable holder and a public LiveData getter over it, so only this
     * class can post while observers can only read.
     */
    val queryTrackTerminalLiveData: LiveData<MapInfoResult<TrackTerminalResponse>>
        get() = _queryTrackTerminalLiveData

    /**
     * 创建轨迹终端
     */
    private val _addTrackTerminalLiveData = MutableLiveData<MapInfoResult<AddTrackTerminalResponse>>()
    val addTrackTerminalLiveData: LiveData<MapInfoResult<AddTrackTerminalResponse>>
        get() = _addTrackTerminalLiveData

    /**
     * 创建轨迹轨迹
     */
    private val _addTrackTraceLiveData = MutableLiveData<MapInfoResult<AddTrackTraceResponse>>()
    val addTrackTraceLiveData: LiveData<MapInfoResult<AddTrackTraceResponse>>
        get() = _addTrackTraceLiveData

    /**
     * 上传轨迹
     */
    private val _uploadTrackTraceLiveData = MutableLiveData<MapInfoResult<*>>()
    val uploadTrackTraceLiveData: LiveData<MapInfoResult<*>>
        get() = _uploadTrackTraceLiveData

    /**
     * 查询轨迹列表
     */
    private val _trackTraceListLiveData = MutableLiveData<MapInfoResult<TrackInfoResponse>>()
    val trackTraceListLiveData: LiveData<MapInfoResult<TrackInfoResponse>>
        get() = _trackTraceListLiveData

    /**
     * 查询轨迹驾驶行为
     */
    private val _trackDrivingBehaviorLiveData = MutableLiveData<MapInfoResult<List<DrivingBehaviorResponseItem>>>()
    val trackDrivingBehaviorLiveData: LiveData<MapInfoResult<List<DrivingBehaviorResponseItem>>>
        get() = _trackDrivingBehaviorLiveData


    /**
     * Built on first use, so creating the model makes no API proxy until a request is sent.
     */
    private val mapTrackApi by lazy { create(MapTrackApi::class.java) }

    /**
     * The launch block returns the API response, and launch receives it together with the LiveData
     * that observers of addTrackTerminalLiveData watch.
     */
    fun addTrackTerminal(key: String, sid: Long, name: String) {
        launch(_addTrackTerminalLiveData) {
            mapTrackApi.trackTerminalAdd(key, sid, name)
        }
    }

    fun addTrackTrace(key: String, sid: Long, tid: Long, trackName: String?) {
        launch(_addTrackTraceLiveData) {
            mapTrackApi.trackTraceAdd(key, sid, tid, trackName)
        }
    }

    fun queryTrackPoint(
        key: String,
        sid: Long,
        tid: Long,
        trid: Long,
        correction: String, //轨迹纠偏
        recoup: Int,
        allpoints: Int
    ) {
        // apply returns the response itself, so launch gets the same object after each point's
        // latLng has been set in place.
        launch(_trackTraceListLiveData) {
            (mapTrackApi.trackTerminalSearch(key, sid, tid, trid, correction, recoup, allpoints)).apply {
                // A null data, null tracks or empty track list skips the conversion, and the
                // response is passed on unchanged.
                if (this.data?.tracks?.isNotEmpty() == true) {
                    // Only the first track gets coordinates, and points in any later track keep
                    // latLng unset.
                    data!!.tracks?.get(0)?.let {
                        if (!it.points.isNullOrEmpty()) {
                            it.points?.forEach { point ->
                                // location is "lng,lat"
                                val latLon = point.location.split(",")
                                // LatLng takes latitude first, so "116.40,39.90" becomes
                                // LatLng(39.90, 116.40).
                                point.latLng = LatLng(latLon[1].toDouble(),latLon[0].toDouble())
                            }
                        }
                    }
                }
            }
        }
    }

    fun queryTrackTerminalList(key: String, sid: Long, name: String) {
        launch(_queryTrackTerminalLiveData) {
            mapTrackApi.trackTerminalList(key, sid, name)
        }
    }

    fun trackPointUpload(
        key: String,
        sid: Long,
        tid: Long,
        trid: Long,
        points: String
    ) {
        launch(_uploadTrackTraceLiveData) {
            // The points string is passed to the API as given, with no parsing or checking here.
            mapTrackApi.trackPointUpload(key, sid, tid, trid, points)
        }
    }
}
