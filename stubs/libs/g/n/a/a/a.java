package g.n.a.a;

import com.google.android.datatransport.Priority;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class a<T> {
    public Integer a_4;
    public Object b;
    public Priority c;
    public a(Integer code, T payload, Priority priority) {}
}
