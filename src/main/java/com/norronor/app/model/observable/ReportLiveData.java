package com.norronor.app.model.observable;

public final class ReportLiveData extends PublicMutableLiveData<String> {
    /**
     * Uses PublicMutableLiveData, so new observers do not receive the previous value.
     */
    public static final ReportLiveData INSTANCE = new ReportLiveData();

    public ReportLiveData() {
    }
}
