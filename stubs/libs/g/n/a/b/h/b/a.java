package g.n.a.b.h.b;

import android.os.Parcel;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public interface a {
    default void d1(int code, Parcel data) throws android.os.RemoteException {}
    default Parcel t() { return null; }
}
