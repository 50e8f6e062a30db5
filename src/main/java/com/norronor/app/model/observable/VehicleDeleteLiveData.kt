package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 车辆 - 删除成功
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object VehicleDeleteLiveData : MutableLiveData<String>()
