/*
 * Wraps the remote map-authorisation, route, navigation and track calls of MotorFansApi so callers
 * can start a request and observe its outcome. Each public method passes its API call, along with
 * its own MutableLiveData, to the launch helper inherited from MotorFansLogic. Observers read the
 * matching read-only LiveData, so different calls never share one stream.
 */
package com.norronor.library_amap.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.framework.InfoResult
import com.norronor.library_amap.api.MotorFansApi
import com.norronor.library_amap.api.requests.CalculateDriveRouteRequest
import com.norronor.library_amap.api.requests.MapAuthRequest
import com.norronor.library_amap.api.requests.QueryTrackRequest
import com.norronor.library_amap.api.requests.StartNavigationRequest
import com.norronor.library_amap.model.logic.MotorFansLogic

class MotorFansModel : MotorFansLogic() {

    /**
     * Built by the inherited create on first access, so no API proxy exists until a request method
     * runs.
     */
    private val motorFansApi: MotorFansApi by lazy { create(MotorFansApi::class.java) }

    private val _mapAuthLiveData = MutableLiveData<InfoResult<*>>()
    /**
     * Only this class can post to the backing field; callers get this read-only view.
     */
    val mapAuthLiveData: LiveData<InfoResult<*>> = _mapAuthLiveData
    fun gaodeAuthPost(equipmentCode: String,lastRemark: String?) {
        launch(_mapAuthLiveData) {
             motorFansApi.amapActivateRecord(MapAuthRequest(equipmentCode,lastRemark))
        }
    }

    private val _calculateDriveRoute = MutableLiveData<InfoResult<String>>()
    val calculateDriveRoute: LiveData<InfoResult<String>> = _calculateDriveRoute
    fun calculateDriveRoute(equipmentCode: String,body: CalculateDriveRouteRequest) {
        launch(_calculateDriveRoute) {
            motorFansApi.calculateDriveRoute(equipmentCode,body)
        }
    }

    private val _startNavigation = MutableLiveData<InfoResult<String>>()
    val startNavigation: LiveData<InfoResult<String>> = _startNavigation
    fun startNavigation(equipmentCode: String, routeId: Int) {
        launch(_startNavigation) {
            // The Int route id is sent as its decimal string; for example, 42 becomes "42".
            motorFansApi.startNavigation(equipmentCode, StartNavigationRequest(routeId.toString()))
        }
    }

    private val _endNavigation = MutableLiveData<InfoResult<String>>()
    val endNavigation: LiveData<InfoResult<String>> = _endNavigation
    fun endNavigation(equipmentCode: String) {
        launch(_endNavigation) {
            motorFansApi.endNavigation(equipmentCode)
        }
    }

    private val _trackStartLiveData = MutableLiveData<InfoResult<*>>()
    val trackStartLiveData: LiveData<InfoResult<*>> = _trackStartLiveData
    fun startTrsearch(body: QueryTrackRequest) {
        launch(_trackStartLiveData) {
            motorFansApi.startTrsearch(body)
        }
    }

    /**
     * Start and end track calls take the same QueryTrackRequest type but report to separate
     * LiveData, so an observer can tell which step finished.
     */
    private val _trackEndLiveData = MutableLiveData<InfoResult<*>>()
    val trackEndLiveData: LiveData<InfoResult<*>> = _trackEndLiveData
    fun endTrsearch(body: QueryTrackRequest) {
        launch(_trackEndLiveData) {
            motorFansApi.endTrsearch(body)
        }
    }

}
