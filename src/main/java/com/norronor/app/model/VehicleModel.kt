/*
 * Exposes remote vehicle operations as LiveData streams. Each public method passes a private
 * MutableLiveData and a block to the inherited launch, and the block's last expression, the
 * VehicleApi response, is the value handed to launch. Observers read the matching read-only
 * property. vehicleInit, vehicleData and vehicleChecking all feed listLiveData, so one observer
 * there sees results from all three calls.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.VehicleApi
import com.norronor.app.api.responses.DashBoardInfo
import com.norronor.app.api.responses.DeviceTopParamRequest
import com.norronor.app.api.responses.EquipmentResponse
import com.norronor.app.api.responses.TireMonitorInfo
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.observable.VehicleParamLiveData

class VehicleModel : AppModel() {

    /**
     * Built by AppModel's create on first use. The default synchronized lazy keeps a single
     * instance per model.
     */
    private val vehicleApi by lazy { create(VehicleApi::class.java) }

    /**
     * Each private mutable field is paired with a public LiveData view, so only this class can
     * push values.
     */
    private val _vehicleSelfLiveData = MutableLiveData<InfoResult<EquipmentResponse>>()
    val vehicleSelfLiveData: LiveData<InfoResult<EquipmentResponse>> = _vehicleSelfLiveData
    private val _listLiveData = MutableLiveData<InfoResult<EquipmentResponse>>()
    val listLiveData: LiveData<InfoResult<EquipmentResponse>> = _listLiveData
    private val _driveSituationLiveData = MutableLiveData<InfoResult<EquipmentResponse>>()
    val driveSituationLiveData: LiveData<InfoResult<EquipmentResponse>> = _driveSituationLiveData
    private val _vehicleCommandLiveData = MutableLiveData<InfoResult<String>>()
    val vehicleCommandLiveData: LiveData<InfoResult<String>> = _vehicleCommandLiveData
    private val _vehicleCommandResultLiveData = MutableLiveData<InfoResult<String>>()
    val vehicleCommandResultLiveData: LiveData<InfoResult<String>> = _vehicleCommandResultLiveData
    private val _tireMonitorLiveData = MutableLiveData<InfoResult<TireMonitorInfo>>()
    val tireMonitorLiveData: LiveData<InfoResult<TireMonitorInfo>> = _tireMonitorLiveData
    private val _singleDashBoardLiveData = MutableLiveData<InfoResult<DashBoardInfo>>()
    val singleDashBoardLiveData: LiveData<InfoResult<DashBoardInfo>> = _singleDashBoardLiveData
    private val _vehicleParamListLiveData = MutableLiveData<InfoResult<List<VehicleParamInfo>>>()
    val vehicleParamListLiveData: LiveData<InfoResult<List<VehicleParamInfo>>> =
        _vehicleParamListLiveData
    private val _dashBoardHeartLiveData = MutableLiveData<InfoResult<DashBoardInfo>>()
    val dashBoardHeartLiveData: LiveData<InfoResult<DashBoardInfo>> = _dashBoardHeartLiveData
    /**
     * Star-projected because whatever vehicleDataTopSet returns is passed through to observers
     * without naming its payload type.
     */
    private val _vehicleParamTopUpdateLiveData = MutableLiveData<InfoResult<*>>()
    val vehicleParamTopUpdateLiveData: LiveData<InfoResult<*>> = _vehicleParamTopUpdateLiveData

    /**
     * 车辆初始化
     */
    fun vehicleInit(equipmentCode: String) {
        // Shares _listLiveData with vehicleData and vehicleChecking, so a later call's result
        // replaces this one for observers.
        launch(_listLiveData) {
            vehicleApi.vehicleInit(equipmentCode)
        }
    }


    /**
     * 车辆数据
     */
    fun vehicleData(equipmentCode: String) {
        launch(_listLiveData) {
            vehicleApi.vehicleData(equipmentCode)
        }
    }


    /**
     * 车辆数据列表
     */
    fun vehicleParamList(vehicleId: String) {
        launch(_vehicleParamListLiveData) {
            vehicleApi.vehicleDataList(vehicleId)
        }
    }

    /**
     * 车辆参数置顶设置，成功后通知参数列表刷新
     */
    fun vehicleTopParamUpdate(body: DeviceTopParamRequest) {
        launch(_vehicleParamTopUpdateLiveData) {
            // Kept in a local variable so it can be checked for success and still be returned as
            // the block's result.
            val vehicleData = vehicleApi.vehicleDataTopSet(body)
            if (vehicleData.isSuccess) {
                // Fires only on success. It posts true to VehicleParamLiveData so listeners
                // elsewhere can reload the parameter list; a failed update posts nothing there.
                VehicleParamLiveData.postValue(true)
            }
            // Must stay the last expression; without it the block would yield Unit instead of the
            // response.
            vehicleData
        }
    }


    /**
     * 车辆自检
     */
    fun vehicleChecking(deviceCode: String) {
        // Unlike vehicleCheckingStart, which reports to _vehicleSelfLiveData, this check lands in
        // the shared list stream.
        launch(_listLiveData) {
            vehicleApi.vehicleChecking(deviceCode)
        }
    }

    /**
     * 车辆自检
     */
    fun vehicleCheckingStart(deviceCode: String) {
        launch(_vehicleSelfLiveData) {
            vehicleApi.vehicleCheckingStart(deviceCode)
        }
    }


    /**
     * 是否在驾驶
     */
    fun driveSituation(equipmentCode: String) {
        launch(_driveSituationLiveData) {
            vehicleApi.driveSituation(equipmentCode)
        }
    }

    /**
     * 车辆远程控制
     */
    fun sendVehicleCommand(
        equipmentCode: String, command: String
    ) {
        // The send and the status query in queryVehicleCommandResult use separate streams, so each
        // reaches its own observers.
        launch(_vehicleCommandLiveData) {
            vehicleApi.sendVehicleCommand(equipmentCode, command)
        }
    }

    /**
     * 查询车辆控制状态
     */
    fun queryVehicleCommandResult(recordId: String) {
        launch(_vehicleCommandResultLiveData) {
            vehicleApi.queryRecordState(recordId)
        }
    }

    /**
     * 轮胎状态
     */
    fun tireMonitor(equipmentCode: String) {
        launch(_tireMonitorLiveData) {
            vehicleApi.tireMonitor(equipmentCode)
        }
    }

    /**
     * 单个车辆诊断
     */
    fun singleVehicleDashboard(id: String) {
        launch(_singleDashBoardLiveData) {
            vehicleApi.singleVehicleDashboard(id)
        }
    }

    /**
     * 仪表盘心跳数据
     */
    fun dashboardHeartData(code: String) {
        // Uses its own stream, apart from _singleDashBoardLiveData, though both carry
        // DashBoardInfo; observers of one never see the other's updates.
        launch(_dashBoardHeartLiveData) {
            vehicleApi.dashboardHeartData(code)
        }
    }
}
