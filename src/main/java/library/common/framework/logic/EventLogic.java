/*
 * ViewModel that routes each result either into a given LiveData or to a LogicCallback as a
 * Message whose what is the request code and whose obj is the result. The callback is held weakly
 * and can be dropped with unregister.
 */
package library.common.framework.logic;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

public class EventLogic extends ViewModel {

    public WeakReference<LogicCallback> callbackReference;

    public EventLogic() {
        this(null);
    }

    public EventLogic(Object subscriber) {
        // Only null or a LogicCallback is accepted. Anything else throws, and the weak reference
        // keeps this logic from holding the subscriber in memory.
        if (subscriber != null && subscriber instanceof LogicCallback) {
            callbackReference = new WeakReference<LogicCallback>((LogicCallback) subscriber);
        } else if (subscriber != null) {
            throw new IllegalArgumentException("subscriber must implements LogicCallback interface");
        }
    }

    public <T> void onResult(final int what, final Object obj) {
        onResult(null, what, obj);
    }

    public <T> void onResult(final MutableLiveData<T> liveData, final int what, final Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        // A LiveData takes precedence over the callback, and postValue lets this run from any
        // thread.
        if (liveData != null) {
            liveData.postValue((T) obj);
        } else if (callbackReference != null && callbackReference.get() != null) {
            callbackReference.get().call(msg);
        }
    }

    public void unregister() {
        if (callbackReference != null) {
            callbackReference.clear();
            callbackReference = null;
        }
    }
}
