package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class ActionSignUpLiveData extends MutableLiveData<Boolean> {
    /**
     * Single app-wide instance; observers get the last value on subscribe.
     */
    public static final ActionSignUpLiveData INSTANCE = new ActionSignUpLiveData();

    public ActionSignUpLiveData() {
    }
}
