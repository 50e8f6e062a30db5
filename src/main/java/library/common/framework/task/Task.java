/*
 * Base for background jobs: it holds an id and a weak link to the subscriber. execute runs
 * doInBackground and packs the id and result into a Message. callback hands that message to the
 * subscriber if it is still alive, and unregister drops the link.
 */
package library.common.framework.task;

import android.os.Message;

import library.common.framework.logic.LogicCallback;

import java.lang.ref.WeakReference;

public abstract class Task implements ITask {
    public int taskId;
    public WeakReference<LogicCallback> callbackReference;

    public Task() {
    }

    public Task(int taskId, Object subscriber) {
        this.taskId = taskId;
        // A null subscriber is allowed and simply gets no callback. Any other object that is not a
        // LogicCallback throws at construction.
        if (subscriber instanceof LogicCallback) {
            this.callbackReference = new WeakReference<>((LogicCallback) subscriber);
        } else if (subscriber != null) {
            throw new IllegalArgumentException("subscriber must implements LogicCallback interface");
        }
    }

    public void callback(Message msg) {
        // The weak reference lets a finished screen be collected while its task still runs. In
        // that case the message is silently dropped.
        if (null != callbackReference && null != callbackReference.get()) {
            callbackReference.get().call(msg);
        }
    }

    public Message execute() {
        Message msg = new Message();
        msg.what = taskId;
        msg.obj = doInBackground();
        return msg;
    }

    public void unregister() {
        if (callbackReference != null) {
            callbackReference.clear();
            callbackReference = null;
        }
    }
}
