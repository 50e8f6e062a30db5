package g.n.a.b.c.c.t;

import com.google.android.gms.cast.MediaStatus;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class d_2 {
    public MediaStatus g() { return null; }
    public boolean j() { return false; }
}
