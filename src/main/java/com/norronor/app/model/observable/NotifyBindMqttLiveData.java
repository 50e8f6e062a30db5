package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class NotifyBindMqttLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final NotifyBindMqttLiveData INSTANCE = new NotifyBindMqttLiveData();

    public NotifyBindMqttLiveData() {
    }
}
