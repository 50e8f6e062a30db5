package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 设备 - WiFi连接个数发生变化
 */
public final class DeviceWifiConnectedLiveData extends MutableLiveData<String> {
    public static final DeviceWifiConnectedLiveData INSTANCE = new DeviceWifiConnectedLiveData();

    public DeviceWifiConnectedLiveData() {
        // Starts at an empty string so observers get a non-null value immediately.
        super("");
    }
}
