package com.norronor.app.model.observable;

//黑名单
public final class ApplyBlackLiveData extends PublicMutableLiveData<String> {
    /**
     * Uses PublicMutableLiveData, so new observers do not receive the previous value.
     */
    public static final ApplyBlackLiveData INSTANCE = new ApplyBlackLiveData();

    public ApplyBlackLiveData() {
    }
}
