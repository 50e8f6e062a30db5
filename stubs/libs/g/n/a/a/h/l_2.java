package g.n.a.a.h;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class l_2 {
    public static g.n.a.a.h.l_2.a a() { return null; }
    public static class a {
        public a b(String name) { return this; }
        public a c(com.google.android.datatransport.Priority priority) { return this; }
    }
}
