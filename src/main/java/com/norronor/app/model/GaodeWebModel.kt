/*
 * Wraps a set of Gaode web track-service calls for observers. Each public method passes one
 * private MutableLiveData and a block calling a GaodeWebApi endpoint to launch from MapModel, and
 * that stream is exposed read-only through a matching LiveData property. The API proxy is built
 * once, lazily, and shared by all calls. Only queryTrackPoint post-processes its response, turning
 * each point's location text into a LatLng.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.norronor.app.api.GaodeWebApi
import com.norronor.app.api.responses.AddTrackTerminalResponse
import com.norronor.app.api.responses.AddTrackTraceResponse
import com.norronor.app.api.responses.DrivingBehaviorResponseItem
import com.norronor.app.api.responses.TrackInfoResponse
import com.norronor.app.api.responses.TrackTerminalResponse
import com.norronor.app.base.api.MapModel
import com.norronor.app.base.framework.MapInfoResult

class GaodeWebModel : MapModel() {

    /**
     * Built on first access through MapModel's create, so constructing the model makes no API
     * proxy.
     */
    private val gaodeWebApi by lazy { create(GaodeWebApi::class.java) }

    /**
     * Each result stream is a private mutable/public read-only pair, so only this class can set
     * values while observers just read them.
     */
    private val _queryTrackTerminalLiveData =
        MutableLiveData<MapInfoResult<TrackTerminalResponse?>>()
    val queryTrackTerminalLiveData: LiveData<MapInfoResult<TrackTerminalResponse?>>
        get() = _queryTrackTerminalLiveData

    private val _addTrackTerminalLiveData = MutableLiveData<MapInfoResult<AddTrackTerminalResponse?>>()
    val addTrackTerminalLiveData: LiveData<MapInfoResult<AddTrackTerminalResponse?>>
        get() = _addTrackTerminalLiveData

    private val _addTrackTraceLiveData = MutableLiveData<MapInfoResult<AddTrackTraceResponse?>>()
    val addTrackTraceLiveData: LiveData<MapInfoResult<AddTrackTraceResponse?>>
        get() = _addTrackTraceLiveData

    /**
     * Typed with a star projection, so observers of upload results get no typed payload.
     */
    private val _uploadTrackTraceLiveData = MutableLiveData<MapInfoResult<*>>()
    val uploadTrackTraceLiveData: LiveData<MapInfoResult<*>>
        get() = _uploadTrackTraceLiveData

    private val _trackTraceListLiveData = MutableLiveData<MapInfoResult<TrackInfoResponse?>>()
    val trackTraceListLiveData: LiveData<MapInfoResult<TrackInfoResponse?>>
        get() = _trackTraceListLiveData

    private val _trackDrivingBehaviorLiveData = MutableLiveData<MapInfoResult<List<DrivingBehaviorResponseItem>?>>()
    val trackDrivingBehaviorLiveData: LiveData<MapInfoResult<List<DrivingBehaviorResponseItem>?>>
        get() = _trackDrivingBehaviorLiveData

    fun addTrackTerminal(key: String, sid: Long, name: String) {
        launch(_addTrackTerminalLiveData) {
            gaodeWebApi.trackTerminalAdd(
                key,
                sid,
                name
            )
        }
    }

    fun addTrackTrace(key: String, sid: Long, tid: Long, trname: String?) {
        launch(_addTrackTraceLiveData) {
            gaodeWebApi.trackTraceAdd(key, sid, tid, trname)
        }
    }

    fun queryTrackPoint(key: String, sid: Long, tid: Long, trid: Long,
                        correction: String?, recoup: Int, allpoints: Int
    ) {
        launch(_trackTraceListLiveData) {
            // The !! makes a null response throw inside the block, and apply returns the response
            // itself after its points are mutated in place.
            gaodeWebApi.trackTerminalSearch(key, sid, tid, trid, correction, recoup, allpoints)!!.apply {
                if (!data?.tracks.isNullOrEmpty()) {
                    // Only the first track's points are converted; any other tracks keep a latLng
                    // left unset here.
                    val points = data!!.tracks!![0].points
                    if (!points.isNullOrEmpty()) {
                        for (item in points) {
                            // location is "lng,lat"
                            val latlngs = item.location.split(",")
                            // LatLng takes latitude first, so the parts are swapped: "116.4,39.9"
                            // becomes LatLng(39.9, 116.4); text without a comma or non-numeric
                            // parts throws here.
                            item.latLng =
                                LatLng(
                                    latlngs[1].toDouble(),
                                    latlngs[0].toDouble()
                                )
                        }
                    }
                }
            }
        }
    }

    fun queryTrackTerminalList(key: String, sid: Long, name: String) {
        launch(_queryTrackTerminalLiveData) {
            gaodeWebApi.trackTerminalList(key, sid, name)
        }
    }

    /**
     * The points string goes to the API exactly as given, with no parsing or checking here.
     */
    fun trackPointUpload(key: String, sid: Long, tid: Long, trid: Long, points: String?) {
        launch(_uploadTrackTraceLiveData) {
            gaodeWebApi.trackPointUpload(key, sid, tid, trid, points)
        }
    }
}
