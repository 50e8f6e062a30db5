package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 设备 - 添加成功
 */
public final class DeviceAddLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final DeviceAddLiveData INSTANCE = new DeviceAddLiveData();

    public DeviceAddLiveData() {
    }
}
