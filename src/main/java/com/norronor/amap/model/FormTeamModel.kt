package com.norronor.amap.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.amap.api.FormTeamApi
import com.norronor.amap.api.requests.CreateTeamRequest
import com.norronor.amap.api.requests.JoinTeamRequest
import com.norronor.amap.api.requests.UpdateTeamNameRequest
import com.norronor.amap.api.responses.TeamInfoResponse
import com.norronor.amap.api.responses.TravelTeamSummary
import com.norronor.amap.model.observable.TeamUpdateLiveData
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult

class FormTeamModel : AppModel() {

    /**
     * The API instance is built by create only on first use, not when the model is constructed.
     */
    private val formTeamApi by lazy { create(FormTeamApi::class.java) }

    /**
     * Each result channel pairs a private MutableLiveData, which only this model writes, with a
     * public read-only view for observers.
     */
    private val _teamInfoLiveData = MutableLiveData<InfoResult<TeamInfoResponse>>()
    val teamInfoLiveData: LiveData<InfoResult<TeamInfoResponse>> = _teamInfoLiveData

    private val _createTeamLiveData = MutableLiveData<InfoResult<String>>()
    val createTeamLiveData: LiveData<InfoResult<String>> = _createTeamLiveData

    private val _updateTeamLiveData = MutableLiveData<InfoResult<String>>()
    val updateTeamLiveData: LiveData<InfoResult<String>> = _updateTeamLiveData

    private val _kickOutTeamLiveData = MutableLiveData<InfoResult<String>>()
    val kickOutTeamLiveData: LiveData<InfoResult<String>> = _kickOutTeamLiveData

    private val _quitTeamLiveData = MutableLiveData<InfoResult<String>>()
    /**
     * The cast exposes the same object under its read-only type, just as the declared-type form
     * above does.
     */
    val quitTeamLiveData = _quitTeamLiveData as LiveData<InfoResult<String>>

    private val _teamListLiveData = MutableLiveData<InfoResult<List<TravelTeamSummary>>>()
    val teamListLiveData = _teamListLiveData as LiveData<InfoResult<List<TravelTeamSummary>>>

    private val _joinTeamLiveData = MutableLiveData<InfoResult<String>>()
    val joinTeamLiveData = _joinTeamLiveData as LiveData<InfoResult<String>>

    /**
     * 创建组队
     */
    fun createTeam() {
        // Each method hands launch its own private holder plus a block whose last expression, the
        // API response, is the value launch works with.
        launch(_createTeamLiveData) {
            // Every create request carries the fixed value "face", since the method takes no
            // arguments.
            formTeamApi.travelTeam(CreateTeamRequest("face"))
        }
    }

    /**
     * 加入组队
     *
     * @param id
     * @param code
     */
    fun joinTravelTeam(id: String, code: String) {
        launch(_joinTeamLiveData) {
            formTeamApi.joinTravelTeam(id, JoinTeamRequest(code))
        }
    }

    fun kickOutTravelTeam(teamId: String, customerId: String) {
        launch(_kickOutTeamLiveData){
            // also returns the response unchanged, so the block still yields it while the success
            // check runs alongside.
            formTeamApi.kickOutTravelTeam(teamId, customerId).also {
                if (it.isSuccess()) {
                    // Only a successful kick-out posts true to the shared TeamUpdateLiveData, so
                    // other observers can react; postValue may be called off the main thread.
                    TeamUpdateLiveData.postValue(true)
                }
            }
        }
    }


    /**
     * 退出组队
     *
     * @param teamId
     */
    fun quitTravelTeam(teamId: String) {
        launch(_quitTeamLiveData) {
                // Unlike kick-out and rename, quitting posts nothing to TeamUpdateLiveData.
                formTeamApi.quitTravelTeam(teamId)
        }
    }

    /**
     * 获得组队详细
     *
     * @param id
     */
    fun travelTeamById(id: String) {
        launch(_teamInfoLiveData) {
            formTeamApi.travelTeamById(id)
        }
    }

    /**
     * 获取组队列表
     *
     * @param code
     */
    fun travelTeamList(code: String) {
        launch(_teamListLiveData) {
            // The first argument is always null, so only code varies between calls.
            formTeamApi.travelTeamList(null, code)
        }
    }

    fun updateTeamName(id: String, name: String) {
        launch(_updateTeamLiveData) {
            // Same pattern as kick-out: the response passes through, and only success notifies
            // TeamUpdateLiveData.
            formTeamApi.updateTeamName(id, UpdateTeamNameRequest(name)).also {
                if (it.isSuccess()) {
                    TeamUpdateLiveData.postValue(true)
                }
            }
        }
    }
}
