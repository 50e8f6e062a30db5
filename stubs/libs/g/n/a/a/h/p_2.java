package g.n.a.a.h;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class p_2 extends o_2 {
    public g.n.a.a.h.v.a a;
    public g.n.a.a.h.v.a b;
    public g.n.a.a.h.v.e_2 c;
}
