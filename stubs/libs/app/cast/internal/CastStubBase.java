package app.cast.internal;

import android.os.Parcel;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class CastStubBase {
    public CastStubBase(Object a0) {}
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) { return false; }
}
