package g.n.a.b.h.b;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class j0 {
    public static int a_4;
    public static void c(Object a0, Object a1) {}
}
