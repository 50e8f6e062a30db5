/*
 * Holds a c0 and a zza so that run can later call d0.p with a.a and that result.
 */
package g.n.a.b.c;

import com.google.android.gms.cast.internal.zza;

public final class v_2 implements Runnable {
    public final c0 a;
    public final zza b;
    
    public v_2(final c0 owner, final zza result) {
        this.a = owner;
        this.b = result;
    }
    
    @Override
    public final void run() {
        d0.p(this.a.a, this.b);
    }
}
