package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 车辆 - 参数设置
 */
public final class VehicleParamLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final VehicleParamLiveData INSTANCE = new VehicleParamLiveData();

    public VehicleParamLiveData() {
    }
}
