package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 车辆 - 参数设置
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object VehicleParamLiveData : MutableLiveData<Boolean>()
