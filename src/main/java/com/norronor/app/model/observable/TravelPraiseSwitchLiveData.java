package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

import com.norronor.app.model.bean.UpdateStateBean;

public final class TravelPraiseSwitchLiveData extends MutableLiveData<UpdateStateBean> {
    /**
     * Singleton carrying UpdateStateBean; late observers receive the last posted value.
     */
    public static final TravelPraiseSwitchLiveData INSTANCE = new TravelPraiseSwitchLiveData();

    public TravelPraiseSwitchLiveData() {
    }
}
