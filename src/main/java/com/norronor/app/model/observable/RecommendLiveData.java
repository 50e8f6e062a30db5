package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

import com.norronor.app.base.util.LocalStorage;

public final class RecommendLiveData extends MutableLiveData<Boolean> {
    public static final RecommendLiveData INSTANCE = new RecommendLiveData();

    public RecommendLiveData() {
        // Initial value read from local storage, defaulting to true when nothing is saved.
        super(LocalStorage.INSTANCE.getBoolean("key_recomm_state", true));
    }

}
