package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 设备 - WiFi连接个数发生变化
 */
// Starts at an empty string so observers get a non-null value immediately.
object DeviceWifiConnectedLiveData : MutableLiveData<String>("")
