/*
 * Loads device, vehicle, dashboard, data-point and analysis data through a lazily created
 * DeviceApi and publishes each kind of result into its own MutableLiveData, exposed read-only.
 * Every public method hands its target LiveData and a request block to the inherited launch. The
 * add, delete and top-parameter update calls also post to shared observable objects when the
 * response reports success. No call order is required between the methods.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.DeviceApi
import com.norronor.app.api.requests.DeviceAddRequest
import com.norronor.app.api.responses.DeviceAnalysisConfig
import com.norronor.app.api.responses.DeviceAnalysisParamInfo
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.api.responses.DeviceTopParamRequest
import com.norronor.app.api.responses.SmartProductTypeTree
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.observable.DeviceAddLiveData
import com.norronor.app.model.observable.DeviceDeleteLiveData
import com.norronor.app.model.observable.DeviceParamLiveData

class DeviceModel : AppModel() {

    /**
     * Created on first access by any request method, using the inherited create with the DeviceApi
     * interface.
     */
    private val deviceApi: DeviceApi by lazy { create(DeviceApi::class.java) }

    /**
     * Each private mutable holder is paired with a public LiveData that is the same instance,
     * typed so that observers can read but not post.
     */
    private val _deviceListLiveData =
      MutableLiveData<InfoResult<List<SmartProductTypeTree>>>()
    val deviceListLiveData: LiveData<InfoResult<List<SmartProductTypeTree>>> =
      _deviceListLiveData

    private val _vehicleListLiveData =
      MutableLiveData<InfoResult<List<SmartProductTypeTree>>>()
    val vehicleListLiveData: LiveData<InfoResult<List<SmartProductTypeTree>>> =
      _vehicleListLiveData

    /**
     * Star-projected because callers only need the success or failure of the add, not a typed
     * payload.
     */
    private val _deviceAddLiveData =
      MutableLiveData<InfoResult<*>>()
    val deviceAddLiveData: LiveData<InfoResult<*>> = _deviceAddLiveData

    private val _dashboardListLiveData =
      MutableLiveData<InfoResult<List<DeviceDashboard>>>()
    val dashboardListLiveData: LiveData<InfoResult<List<DeviceDashboard>>> =
      _dashboardListLiveData

    private val _dashboardLiveData =
      MutableLiveData<InfoResult<DeviceDashboard>>()
    val dashboardLiveData: LiveData<InfoResult<DeviceDashboard>> =
      _dashboardLiveData

    /**
     * Kept apart from _dashboardLiveData, so heartbeat results for a device code and dashboard
     * results for a device id reach different observers.
     */
    private val _dashBoardHeartLiveData =
      MutableLiveData<InfoResult<DeviceDashboard>>()
    val dashBoardHeartLiveData: LiveData<InfoResult<DeviceDashboard>> =
      _dashBoardHeartLiveData

    private val _deviceDeleteLiveData =
      MutableLiveData<InfoResult<*>>()
    val deviceDeleteLiveData: LiveData<InfoResult<*>> = _deviceDeleteLiveData

    private val _deviceParamListLiveData =
      MutableLiveData<InfoResult<List<VehicleParamInfo>>>()
    val deviceParamListLiveData: LiveData<InfoResult<List<VehicleParamInfo>>> =
      _deviceParamListLiveData

    private val _deviceParamTopUpdateLiveData =
      MutableLiveData<InfoResult<*>>()
    val deviceParamTopUpdateLiveData: LiveData<InfoResult<*>> =
      _deviceParamTopUpdateLiveData

    private val _deviceAnalysisLiveData =
      MutableLiveData<InfoResult<DeviceAnalysisConfig>>()
    val deviceAnalysisLiveData: LiveData<InfoResult<DeviceAnalysisConfig>> =
      _deviceAnalysisLiveData

    fun dashboardHeartData(deviceCode: String) {
        launch(_dashBoardHeartLiveData) {
            deviceApi.dashboardHeartData(deviceCode)
        }
    }

    /**
     * 控制台列表
     */
    fun dashboardList(dbte: DashBoardTypeEnum?) {
        launch(_dashboardListLiveData) {
            // A null enum sends a null type to the API instead of failing here.
            deviceApi.dashboardList(dbte?.type)
        }
    }

    fun deviceAdd(productCode: String, deviceCode: String) {
        launch(_deviceAddLiveData) {
            // apply returns the same response, so it still reaches _deviceAddLiveData whatever
            // isSuccess is. The shared DeviceAddLiveData only receives true on success.
            deviceApi.deviceAdd(DeviceAddRequest(productCode, deviceCode))!!.apply {
                if (isSuccess) {
                    // postValue can be called from any thread, and the value is delivered to
                    // observers on the main thread.
                    DeviceAddLiveData.postValue(true)
                }
            }
        }
    }

    fun deviceAnalysisByType(type: String, url: String) {
        launch(_deviceAnalysisLiveData) {
            deviceApi.deviceAnalysisByType(type, DeviceAnalysisParamInfo(url))
        }
    }

    fun deviceDashboard(deviceId: String) {
        launch(_dashboardLiveData) {
            deviceApi.deviceDashboard(deviceId)
        }
    }

    /**
     * 删除设备
     * @param deviceId 设备ID
     */
    fun deviceDelete(deviceId: String) {
        launch(_deviceDeleteLiveData) {
            // The shared DeviceDeleteLiveData receives the deleted device's id rather than a flag,
            // so observers can tell which device was removed.
            deviceApi.deviceDelete(deviceId)!!.apply {
                if (isSuccess) {
                    DeviceDeleteLiveData.postValue(deviceId)
                }
            }
        }
    }

    /**
     * 获取产品数据点
     */
    fun deviceParamList(deviceId: String, dataGroupCode: String? = null) {
        // When dataGroupCode is omitted, null is passed straight through to deviceDataList.
        launch(_deviceParamListLiveData) {
            deviceApi.deviceDataList(deviceId, dataGroupCode)
        }
    }

    /**
     * 修改产品数据点权重集合信息
     */
    fun deviceTopParamUpdate(body : DeviceTopParamRequest) {
        launch(_deviceParamTopUpdateLiveData) {
            deviceApi.deviceDataTopSet(body)!!.apply {
                if (isSuccess) {
                    // Signals through the shared DeviceParamLiveData only after a successful
                    // weight update. A failed response reaches _deviceParamTopUpdateLiveData
                    // alone.
                    DeviceParamLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * 智能产品树形菜单
     */
    fun smartProductTreeList() {
        // Has the same element type as the vehicle list, but is published to _deviceListLiveData
        // so the two lists never overwrite each other.
        launch(_deviceListLiveData) {
            deviceApi.smartProductTreeList()
        }
    }


    /**
     * 车辆品牌
     */
    fun smartProductVehicleList(typeCode: String?) {
        // A null typeCode is forwarded unchanged to smartProductVehicleList.
        launch(_vehicleListLiveData) {
            deviceApi.smartProductVehicleList(typeCode)
        }
    }
}
