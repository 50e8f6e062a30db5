package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class TravelDeleteLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final TravelDeleteLiveData INSTANCE = new TravelDeleteLiveData();

    public TravelDeleteLiveData() {
    }
}
