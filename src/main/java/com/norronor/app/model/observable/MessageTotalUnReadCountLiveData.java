package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

public final class MessageTotalUnReadCountLiveData extends MutableLiveData<Integer> {
    public static final MessageTotalUnReadCountLiveData INSTANCE = new MessageTotalUnReadCountLiveData();

    public MessageTotalUnReadCountLiveData() {
        // Starts at zero so badge observers never see a null count.
        super(0);
    }
}
