package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class FollowStateChangeLiveData extends MutableLiveData<FollowState> {
    /**
     * Singleton carrying FollowState; late observers receive the last posted value.
     */
    public static final FollowStateChangeLiveData INSTANCE = new FollowStateChangeLiveData();

    public FollowStateChangeLiveData() {
    }
}
