/*
 * Sends a mute flag together with the session's current double u and flag v through the client's
 * service with code 8. It completes with null as soon as the send returns, and it does not call
 * h() on the session first.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class n_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final boolean b;

    public n_2(d0 castSession, boolean muted) {
        this.a = castSession;
        this.b = muted;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        boolean muted = this.b;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        double volume = castSession.u;
        boolean volumeFlag = castSession.v;
        Parcel parcel = service.t();
        int ignored = g.n.a.b.h.b.j0.a_4;
        // The booleans go out as ints 1 or 0, and the write order muted, u, v fixes the parcel
        // layout.
        parcel.writeInt(muted ? 1 : 0);
        parcel.writeDouble(volume);
        parcel.writeInt(volumeFlag ? 1 : 0);
        service.d1(8, parcel);
        // The completion does not wait for a reply. A RemoteException from d1 propagates instead,
        // and this line is then skipped.
        completion.a(null);
    }
}
