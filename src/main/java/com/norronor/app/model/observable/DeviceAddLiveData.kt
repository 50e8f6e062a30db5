package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 设备 - 添加成功
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object DeviceAddLiveData : MutableLiveData<Boolean>()
