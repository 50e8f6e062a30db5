/*
 * Binder stub that fans app foreground and background notifications out to registered listeners.
 * dispatchTransaction switches on the transaction code: 1 replies with a callback wrapping this
 * stub, 2 and 3 notify every listener, and 4 replies with a fixed integer. Any other code returns
 * false, so it is left unhandled.
 */
package app.cast.internal;

import android.os.Parcel;

import app.cast.dynamic.RemoteCallback;
import app.cast.framework.CastStateListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EventTransformerFactory extends CastStubBase implements CastStateListener {
    /**
     * Wrapped as a synchronized set so listeners can be added from other threads while
     * transactions arrive.
     */
    public final Set listeners = Collections.synchronizedSet(new HashSet());

    public EventTransformerFactory() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // Wraps this stub itself and writes it back to the caller as a strong interface.
            RemoteCallback remoteCallback = new RemoteCallback<>(this);
            parcel2.writeNoException();
            ParcelHelper.writeStrongInterface(parcel2, remoteCallback);
        } else if (i == 2) {
            // Each listener is called in turn before the reply is marked successful.
            for (SessionCallbacks listener : (Set<SessionCallbacks>) this.listeners) {
                listener.onEnteredForeground();
            }
            parcel2.writeNoException();
        } else if (i == 3) {
            for (SessionCallbacks listener : (Set<SessionCallbacks>) this.listeners) {
                listener.onEnteredBackground();
            }
            parcel2.writeNoException();
        } else if (i != 4) {
            return false;
        } else {
            parcel2.writeNoException();
            // The reply carries no exception marker followed by this constant.
            parcel2.writeInt(12451000);
        }
        return true;
    }
}
