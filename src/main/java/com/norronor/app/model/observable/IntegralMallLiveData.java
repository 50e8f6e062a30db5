package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 积分页面
 */
public final class IntegralMallLiveData extends MutableLiveData<String> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final IntegralMallLiveData INSTANCE = new IntegralMallLiveData();

    public IntegralMallLiveData() {
    }
}
