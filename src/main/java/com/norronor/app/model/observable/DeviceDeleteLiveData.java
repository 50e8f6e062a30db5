package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 设备 - 删除成功
 */
public final class DeviceDeleteLiveData extends MutableLiveData<String> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final DeviceDeleteLiveData INSTANCE = new DeviceDeleteLiveData();

    public DeviceDeleteLiveData() {
    }
}
