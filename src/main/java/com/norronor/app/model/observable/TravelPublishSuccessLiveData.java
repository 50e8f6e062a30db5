package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class TravelPublishSuccessLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final TravelPublishSuccessLiveData INSTANCE = new TravelPublishSuccessLiveData();

    public TravelPublishSuccessLiveData() {
    }
}
