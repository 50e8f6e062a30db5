package g.n.a.b.c;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class d0 {
    public java.util.Map<Long, Object> A;
    public c1 C;
    public Object D;
    public int E;
    public static int I;
    public Object j;
    public Object o;
    public java.util.concurrent.atomic.AtomicLong p;
    public Object r;
    public Object s;
    public Object t;
    public double u;
    public boolean v;
    public int w;
    public int x;
    public Object y;
    public static void c(Object a0, Object a1) {}
    public static Exception f(int code) { return null; }
    public void g(Object a0) {}
    public void h() {}
    public void i() {}
    public void j(Object a0) {}
    public void n() {}
    public static void p(g.n.a.b.c.d0 a0, com.google.android.gms.cast.internal.zza a1) {}
}
