/*
 * Exposes view, edit and close calls for one vehicle's electric fence as observable results keyed
 * by vehicleId. Each method passes launch its own private MutableLiveData and a block that calls
 * the lazily created FenceApi. Observers read results through the matching read-only LiveData
 * properties, so a close result never replaces an edit or view result.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.FenceApi
import com.norronor.app.api.requests.ElectricFenceRequest
import com.norronor.app.api.responses.ElectricFenceInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult

class FenceModel: AppModel() {
    private val _electricFenceInfoLiveData: MutableLiveData<InfoResult<ElectricFenceInfo>> = MutableLiveData()
    val electricFenceInfoLiveData: LiveData<InfoResult<ElectricFenceInfo>> = _electricFenceInfoLiveData

    private val _electricFenceEditLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()
    /**
     * Star-projected like the close stream, so edit observers get no typed payload.
     */
    val electricFenceEditLiveData: LiveData<InfoResult<*>> = _electricFenceEditLiveData

    private val _electricFenceCloseLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()
    val electricFenceCloseLiveData: LiveData<InfoResult<*>> = _electricFenceCloseLiveData

    /**
     * Created once on first use; later calls reuse the same instance.
     */
    private val fenceApi by lazy { create<FenceApi>(FenceApi::class.java) }

    /**
     * 电子围栏查看
     */
    fun electricFenceInfoById(vehicleId: String) {
        launch(_electricFenceInfoLiveData) {
            fenceApi.electricFenceById(vehicleId)
        }
    }

    /**
     * 电子围栏编辑
     */
    fun electricFenceEdit(vehicleId: String, fenceRadius: String) {
        launch(_electricFenceEditLiveData) {
            // The radius stays a String and is passed by name, so any constructor parameter not
            // given here must have a default value.
            fenceApi.electricFenceEdit(ElectricFenceRequest(vehicleId, fenceRadius = fenceRadius))
        }
    }

    /**
     * 电子围栏关闭
     */
    fun electricFenceClose(vehicleId: String) {
        launch(_electricFenceCloseLiveData) {
            fenceApi.electricFenceClose(vehicleId)
        }
    }
}
