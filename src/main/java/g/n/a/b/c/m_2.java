/*
 * Sends one message string on a namespace through the client's service, tagged with a fresh
 * request id from the session's counter. The completion is stored in the session's map A under
 * that id before the send. If the send throws RemoteException, the entry is removed and the
 * completion fails with that exception.
 */
package g.n.a.b.c;

import android.os.Parcel;
import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class m_2 implements g.n.a.b.d.h.i.n_2 {
    public final d0 a;
    public final String b;
    public final String c;

    public m_2(d0 castSession, String namespace, String message) {
        this.a = castSession;
        this.b = namespace;
        this.c = message;
    }

    @Override
    public final void a(Object clientObj, Object completionObj) {
        d0 castSession = this.a;
        String namespace = this.b;
        String message = this.c;
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        // incrementAndGet gives each send a distinct id, one above the counter's previous value.
        long requestId = castSession.p.incrementAndGet();
        castSession.h();
        try {
            castSession.A.put(Long.valueOf(requestId), completion);
            g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
            Parcel parcel = service.t();
            parcel.writeString(namespace);
            parcel.writeString(message);
            parcel.writeLong(requestId);
            service.d1(9, parcel);
        } catch (RemoteException e) {
            // Removing the entry keeps A from holding a completion that has already been failed.
            castSession.A.remove(Long.valueOf(requestId));
            completion.a.f(e);
        }
    }
}
