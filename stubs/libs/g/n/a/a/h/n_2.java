package g.n.a.a.h;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class n_2 extends g.n.a.a.e_2 {
    public g.n.a.a.h.l_2 a;
    public String b;
    public g.n.a.a.b c;
    public g.n.a.a.d_2 d;
    public g.n.a.a.h.o_2 e;
}
