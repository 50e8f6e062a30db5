/*
 * Calls h() on the session, sends a namespace through the client's service with code 5, and then
 * tries to record the completion in the session's field o.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class o_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final String b;

    public o_2(d0 castSession, String namespace) {
        this.a = castSession;
        this.b = namespace;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        String namespace = this.b;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        castSession.h();
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        Parcel parcel = service.t();
        parcel.writeString(namespace);
        service.d1(5, parcel);
        // Under lock r, only one completion can sit in o. If one is already there, the new one
        // fails with d0.f(2001) and the first stays in place. The code-5 send has already happened
        // in either case.
        synchronized (castSession.r) {
            if (castSession.o != null) {
                completion.a.f(d0.f(2001));
            } else {
                castSession.o = completion;
            }
        }
    }
}
