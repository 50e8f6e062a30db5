/*
 * Exposes three device update requests (package list, starting an update, update detail) as
 * observable results. Each public method hands the inherited launch its own private
 * MutableLiveData plus a block that calls the lazily created DeviceOtaApi. Callers observe the
 * paired read-only LiveData, so the three results never overwrite each other.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.DeviceOtaApi
import com.norronor.app.api.responses.DeviceUpdateResponse
import com.norronor.app.api.responses.DeviceVersionResponse
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult

class DeviceOtaModel: AppModel() {

    private val _deviceVersionListLiveData: MutableLiveData<InfoResult<List<DeviceVersionResponse>>> = MutableLiveData()
    /**
     * Same object as the private field, typed as LiveData so outside code can observe it but
     * cannot set values.
     */
    val deviceVersionListLiveData: LiveData<InfoResult<List<DeviceVersionResponse>>> = _deviceVersionListLiveData

    /**
     * Star-projected, so observers get no typed payload from this result.
     */
    private val _deviceOtaUpdateLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()
    val deviceOtaUpdateLiveData: LiveData<InfoResult<*>> = _deviceOtaUpdateLiveData

    private val _deviceOtaUpdateDetailLiveData: MutableLiveData<InfoResult<DeviceUpdateResponse>> = MutableLiveData()
    val deviceOtaUpdateDetailLiveData: LiveData<InfoResult<DeviceUpdateResponse>> = _deviceOtaUpdateDetailLiveData

    /**
     * Built on first use by AppModel's create; Kotlin's default lazy is synchronized, so
     * concurrent first calls share one instance.
     */
    private val deviceOtaApi by lazy { create<DeviceOtaApi>(DeviceOtaApi::class.java) }
    /**
     * 设备在线升级包列表
     */
    fun checkDeviceVersion() {
        launch(_deviceVersionListLiveData) {
            // Passes null for the call's only argument.
            deviceOtaApi.checkDeviceVersion(null)
        }
    }

    /**
     * 设备在线升级
     */
    fun deviceOTAUpdate(deviceCode: String, ota: String) {
        launch(_deviceOtaUpdateLiveData) {
            deviceOtaApi.deviceOTAUpdate(deviceCode, ota)
        }
    }

    /**
     * 设备在线升级详情
     */
    fun deviceOTAUpdateDetail(deviceCode: String, scheduleId: String) {
        launch(_deviceOtaUpdateDetailLiveData) {
            deviceOtaApi.deviceOTAUpdateDetail(deviceCode, scheduleId)
        }
    }
}
