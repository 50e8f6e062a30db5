/*
 * Holds an app id and launch options for one session object. When run with a client and a
 * completion, it writes both into a parcel from the client's service, sends it with code 13 and
 * then hands the completion to the session's j().
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;

import g.n.a.b.d.k.c;

public final class k_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final String b;
    public final LaunchOptions c;

    public k_2(d0 session, String appId, LaunchOptions launchOptions) {
        this.a = session;
        this.b = appId;
        this.c = launchOptions;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        d0 castSession = this.a;
        String appId = this.b;
        LaunchOptions launchOptions = this.c;
        // Both arguments are cast without checks, so a client or completion of another type throws
        // ClassCastException here.
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        // h() is called on the session before any parcel is built or sent.
        castSession.h();
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        Parcel parcel = service.t();
        parcel.writeString(appId);
        // Parcel writes are sequential, so the app id must stay ahead of the launch options that
        // j0.c writes.
        g.n.a.b.h.b.j0.c(parcel, launchOptions);
        service.d1(13, parcel);
        castSession.j(completion);
    }
}
