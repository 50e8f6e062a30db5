package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 设备 - 蓝牙连接个数发生变化
 */
public final class DeviceBleConnectedLiveData extends MutableLiveData<String> {
    public static final DeviceBleConnectedLiveData INSTANCE = new DeviceBleConnectedLiveData();

    public DeviceBleConnectedLiveData() {
        // Starts at an empty string so observers get a non-null value immediately.
        super("");
    }

}
