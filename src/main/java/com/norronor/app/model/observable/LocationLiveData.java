package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class LocationLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final LocationLiveData INSTANCE = new LocationLiveData();

    public LocationLiveData() {
    }
}
