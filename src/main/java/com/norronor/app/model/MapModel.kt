/*
 * Starts and ends track searches and loads paged track lists through a lazily created MapApi,
 * publishing each result on its own read-only LiveData. Each method gives launch a private
 * MutableLiveData and a block with one MapApi call.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.MapApi
import com.norronor.library_amap.api.requests.QueryTrackRequest
import com.norronor.app.api.responses.TrackInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult

class MapModel : AppModel() {

    private val mapApi: MapApi by lazy {
        create(MapApi::class.java) as MapApi
    }

    private val _trackStartLiveData =
        MutableLiveData<InfoResult<Any>>()
    /**
     * Start and end results use separate LiveData of InfoResult<Any>, so observers can tell which
     * call a result belongs to even though both take the same request type.
     */
    val trackStartLiveData: LiveData<InfoResult<Any>> = _trackStartLiveData

    private val _trackEndLiveData =
        MutableLiveData<InfoResult<Any>>()
    val trackEndLiveData: LiveData<InfoResult<Any>> = _trackEndLiveData

    private val _trackListLiveData =
        MutableLiveData<InfoResult<PageResponse<TrackInfo>>>()
    val trackListLiveData: LiveData<InfoResult<PageResponse<TrackInfo>>> = _trackListLiveData


    fun startTrsearch(body: QueryTrackRequest) =
        launch(_trackStartLiveData) {
            mapApi.startTrsearch(body)
        }

    fun endTrsearch(body: QueryTrackRequest) =
        launch(_trackEndLiveData) {
            mapApi.endTrsearch(body)
        }

    /**
     * Callers that omit pageSize get pages of 20.
     */
    fun trackList(vehicleId: String, pageNum: Int, pageSize: Int = 20) =
        launch(_trackListLiveData) {
            mapApi.trackList(vehicleId, pageNum, pageSize)
        }
}
