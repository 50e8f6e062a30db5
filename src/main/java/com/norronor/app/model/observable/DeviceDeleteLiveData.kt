package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 设备 - 删除成功
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object DeviceDeleteLiveData : MutableLiveData<String>()
