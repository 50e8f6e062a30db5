package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 设备 - 蓝牙连接个数发生变化
 */
// Starts at an empty string so observers get a non-null value immediately.
object DeviceBleConnectedLiveData : MutableLiveData<String>("")
