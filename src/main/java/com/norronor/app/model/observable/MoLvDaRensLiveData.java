package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

import com.norronor.app.api.responses.CustomerResponse;

import java.util.List;

public final class MoLvDaRensLiveData extends MutableLiveData<List<? extends CustomerResponse>> {
    /**
     * Singleton list holder; it starts unset, so observers must handle null.
     */
    public static final MoLvDaRensLiveData INSTANCE = new MoLvDaRensLiveData();

    public MoLvDaRensLiveData() {
    }
}
