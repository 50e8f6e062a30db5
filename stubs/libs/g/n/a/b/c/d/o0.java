package g.n.a.b.c.d;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class o0 extends g.n.a.b.d.k.c implements g.n.a.b.d.h.a.e_2 {
    public o0(android.content.Context a0, android.os.Looper a1, g.n.a.b.d.k.d_2 a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {}
}
