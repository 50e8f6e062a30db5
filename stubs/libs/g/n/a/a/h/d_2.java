package g.n.a.a.h;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class d_2 extends l_2 {
    public String a_4;
    public byte[] b;
    public static class b extends g.n.a.a.h.l_2.a {
        public byte[] b;
        public g.n.a.a.h.l_2 a() { return null; }
    }
}
