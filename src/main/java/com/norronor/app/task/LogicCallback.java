package com.norronor.app.task;

import android.os.Message;

/**
 * Receives a finished task's message on the main thread.
 */
public interface LogicCallback {
    void call(Message message);
}
