package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 车辆 - 删除成功
 */
public final class VehicleDeleteLiveData extends MutableLiveData<String> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final VehicleDeleteLiveData INSTANCE = new VehicleDeleteLiveData();

    public VehicleDeleteLiveData() {
    }
}
