/*
 * A stateless action that sends an empty parcel with code 19 through the client's service and then
 * completes with Boolean.TRUE.
 */
package g.n.a.b.c;

import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class p_2 implements g.n.a.b.d.h.i.n_2 {
    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final p_2 a = new p_2();

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        int ignored = d0.I;
        g.n.a.b.h.b.a service = (g.n.a.b.c.d.h_2) client.r();
        service.d1(19, service.t());
        // Reached only if d1 returns without throwing RemoteException.
        completion.a(Boolean.TRUE);
    }
}
