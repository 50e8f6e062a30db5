package g.n.a.a.h;

import app.cast.framework.o_2;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public interface n_2 {
    public static g.n.a.a.h.l_2 a = null;
    public static String b = null;
    public static g.n.a.a.b c = null;
    public static g.n.a.a.d_2 d = null;
    public static g.n.a.a.h.o_2 e = null;
}
