package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class PersonInfoLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final PersonInfoLiveData INSTANCE = new PersonInfoLiveData();

    public PersonInfoLiveData() {
    }
}
