package g.n.a.b.c;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class c1 {
    public void b(int code) {}
    public void c(int a0) {}
    public void d(int a0) {}
}
