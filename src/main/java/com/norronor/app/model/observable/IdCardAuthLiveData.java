package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class IdCardAuthLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final IdCardAuthLiveData INSTANCE = new IdCardAuthLiveData();

    public IdCardAuthLiveData() {
    }
}
