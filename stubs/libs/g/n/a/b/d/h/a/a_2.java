package g.n.a.b.d.h.a;

import android.content.Context;
import android.os.Looper;
import g.n.a.b.d.h.c;
import g.n.a.b.d.k.d_2;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class a_2 {
    public g.n.a.b.d.h.a.e_2 a(Context context, Looper looper, d_2 settings, Object options, c.a callbacks, c.b failedListener) { return null; }
}
