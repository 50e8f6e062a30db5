package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class DriverAuthLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final DriverAuthLiveData INSTANCE = new DriverAuthLiveData();

    public DriverAuthLiveData() {
    }
}
