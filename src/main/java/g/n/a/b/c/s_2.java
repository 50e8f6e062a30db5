/*
 * Sends a namespace with code 12 through the client's service, but only when a channel object was
 * given. It completes with null in both cases.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class s_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final a.d_2 b_3;
    public final String c;

    public s_2(d0 castSession, a.d_2 channel, String namespace) {
        this.a = castSession;
        this.b_3 = channel;
        this.c = namespace;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        a.d_2 channel = this.b_3;
        String namespace = this.c;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        // checkState throws IllegalStateException with this message when the session's field E
        // equals 1, before anything is sent.
        Preconditions.checkState(castSession.E != 1, "Not active connection");
        // With a null channel no call is made, yet the completion still succeeds at the end.
        if (channel != null) {
            g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
            Parcel parcel = service.t();
            parcel.writeString(namespace);
            service.d1(12, parcel);
        }
        completion.a(null);
    }
}
