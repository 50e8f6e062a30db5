package g.n.a.a.h.v;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class e_2 {
    public void a(g.n.a.a.h.l_2 context, g.n.a.a.h.h_2 event, g.n.a.a.h.a callback) {}
}
