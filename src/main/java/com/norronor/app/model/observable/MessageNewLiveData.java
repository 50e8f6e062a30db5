package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 消息 界面发生变化
 */
public final class MessageNewLiveData extends MutableLiveData<String> {
    /**
     * Singleton; late observers still receive the last posted value.
     */
    public static final MessageNewLiveData INSTANCE = new MessageNewLiveData();

    public MessageNewLiveData() {
    }
}
