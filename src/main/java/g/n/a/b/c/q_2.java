/*
 * A stateless action that calls e1() on the client's service and then completes with null.
 */
package g.n.a.b.c;

import android.os.RemoteException;

import g.n.a.b.d.k.c;

public final class q_2 implements g.n.a.b.d.h.i.n_2 {
    /**
     * A single shared instance serves every use, since there are no fields.
     */
    public static final q_2 a = new q_2();

    @Override
    public final void a(Object clientObj, Object completionObj) throws RemoteException {
        c client = (g.n.a.b.c.d.o0) clientObj;
        g.n.a.b.j.e_2 completion = (g.n.a.b.j.e_2) completionObj;
        int ignored = d0.I;
        ((g.n.a.b.c.d.h_2) client.r()).e1();
        // Reached only if e1() returns without throwing.
        completion.a(null);
    }
}
