/*
 * Sends a namespace with code 12 through the client's service. When a channel object is given, it
 * sends the same namespace again with code 11, and then completes with null. The code-12 send
 * always goes first, the same single send that s_2 makes.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class t_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final String b_3;
    public final a.d_2 c;

    public t_2(d0 castSession, String namespace, a.d_2 channel) {
        this.a = castSession;
        this.b_3 = namespace;
        this.c = channel;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        String namespace = this.b_3;
        a.d_2 channel = this.c;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        // Throws IllegalStateException when E equals 1, before either send.
        Preconditions.checkState(castSession.E != 1, "Not active connection");
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        Parcel parcel = service.t();
        parcel.writeString(namespace);
        service.d1(12, parcel);
        // A null channel stops after the code-12 send, and the completion still succeeds.
        if (channel != null) {
            g.n.a.b.h.b.a addService = (g.n.a.b.c.d.h_2) client.r();
            Parcel addParcel = addService.t();
            addParcel.writeString(namespace);
            addService.d1(11, addParcel);
        }
        // Reached only when both sends return. A RemoteException from either one propagates and
        // skips this line.
        completion.a(null);
    }
}
