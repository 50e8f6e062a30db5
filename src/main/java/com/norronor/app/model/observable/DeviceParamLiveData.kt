package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 设备 - 参数设置
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object DeviceParamLiveData : MutableLiveData<Boolean>()
