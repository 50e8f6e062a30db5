package app.play.services.sdk.internal.binder;

import android.os.Parcel;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class BinderProxy implements android.os.IInterface {
    public BinderProxy(android.os.IBinder remote, String descriptor) {}
    public android.os.IBinder asBinder() { return null; }
    public Object obtainData() { return null; }
    public Parcel transact(int a0, Object a1) { return null; }
}
