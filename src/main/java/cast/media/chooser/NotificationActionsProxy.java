/*
 * Client side of the notification actions interface. Each method sends a transaction with no added
 * arguments over the binder and decodes the reply. Code 3 returns a typed list of
 * NotificationAction and code 4 returns an int array.
 */
package cast.media.chooser;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.play.services.sdk.internal.binder.BinderProxy;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends BinderProxy implements NotificationActionsProvider {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override // cast.media.chooser.NotificationActionsProvider
    public final List getNotificationActions() throws RemoteException {
        // Nothing is written to the request beyond what obtainData provides.
        Parcel reply = transact(3, obtainData());
        ArrayList createTypedArrayList = reply.createTypedArrayList(NotificationAction.CREATOR);
        // The reply is recycled only after the list has been built from it.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // cast.media.chooser.NotificationActionsProvider
    public final int[] getCompactViewIndices() throws RemoteException {
        Parcel reply = transact(4, obtainData());
        // Same pattern as above: decode the array first, then recycle the reply.
        int[] createIntArray = reply.createIntArray();
        reply.recycle();
        return createIntArray;
    }
}
