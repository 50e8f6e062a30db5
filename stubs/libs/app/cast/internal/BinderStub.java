package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class BinderStub extends android.os.Binder implements android.os.IInterface {
    public BinderStub(Object a0) {}
    public android.os.IBinder asBinder() { return this; }
}
