/*
 * Holds a c0 and a zzab so that run can hand a.a and that value to d0.c.
 */
package g.n.a.b.c;

import com.google.android.gms.cast.internal.zzab;

public final class x_2 implements Runnable {
    public final c0 a;
    public final zzab b;
    
    public x_2(final c0 owner, final zzab result) {
        this.a = owner;
        this.b = result;
    }
    
    @Override
    public final void run() {
        d0.c(this.a.a, this.b);
    }
}
