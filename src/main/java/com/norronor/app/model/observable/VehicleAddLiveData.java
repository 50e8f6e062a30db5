package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 车辆 - 添加成功
 */
public final class VehicleAddLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final VehicleAddLiveData INSTANCE = new VehicleAddLiveData();

    public VehicleAddLiveData() {
    }
}
