/*
 * Calls h() on the session, then sends an app id and a session id through the client's service
 * with code 14. Afterwards it passes the completion to the session's j().
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class r_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final String b;
    public final String c;

    public r_2(d0 castSession, String appId, String sessionId) {
        this.a = castSession;
        this.b = appId;
        this.c = sessionId;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        String appId = this.b;
        String sessionId = this.c;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        castSession.h();
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        Parcel parcel = service.t();
        parcel.writeString(appId);
        parcel.writeString(sessionId);
        // j0.c is given null here, in the place where k_2 passes its LaunchOptions. How null is
        // encoded is left to j0.c.
        g.n.a.b.h.b.j0.c(parcel, null);
        service.d1(14, parcel);
        castSession.j(completion);
    }
}
