package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 设备 - 参数设置
 */
public final class DeviceParamLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final DeviceParamLiveData INSTANCE = new DeviceParamLiveData();

    public DeviceParamLiveData() {
    }
}
