package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class AccountDeleteApplyLiveData extends MutableLiveData<String> {
    /**
     * Shared singleton; every observer of this instance sees the same posted value.
     */
    public static final AccountDeleteApplyLiveData INSTANCE = new AccountDeleteApplyLiveData();

    public AccountDeleteApplyLiveData() {
    }
}
