package app.play.services.sdk.internal.binder;

import android.os.Parcel;
import android.os.RemoteException;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class BinderStub extends android.os.Binder implements android.os.IInterface {
    public BinderStub(Object a0) {}
    public android.os.IBinder asBinder() { return this; }
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException { return false; }
}
