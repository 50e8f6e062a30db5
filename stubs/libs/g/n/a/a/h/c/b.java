package g.n.a.a.h.c;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class b extends g.n.a.a.h.h_2.a {
    public Integer b;
    public g.n.a.a.h.h_2 b() { return null; }
}
