package g.n.a.a.h;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class h_2 {
    public static g.n.a.a.h.h_2.a a() { return null; }
    public static class a {
        public a d(g.n.a.a.h.g_2 payload) { return this; }
        public a e(long value) { return this; }
        public a f(String name) { return this; }
        public a g(long value) { return this; }
    }
}
