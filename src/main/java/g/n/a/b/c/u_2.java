/*
 * Builds an API's client object from the options given at registration, and rejects missing
 * options before anything is constructed.
 */
package g.n.a.b.c;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.os.Looper;

import g.n.a.b.d.h.c;
import g.n.a.b.d.k.d_2;

public final class u_2 extends g.n.a.b.d.h.a.a_2 {
    @Override
    public final g.n.a.b.d.h.a.e_2 a(final Context context, final Looper looper, final d_2 settings, final Object options, final c.a callbacks, final c.b failedListener) {
        final a.b apiOptions = (a.b)options;
        // A null options object fails here with this message, instead of with a bare
        // NullPointerException when its fields are read on the next line.
        Preconditions.checkNotNull(apiOptions, "Setting the API options is required.");
        return new g.n.a.b.c.d.o0(context, looper, settings, apiOptions.a, apiOptions.d, apiOptions.c, apiOptions.e, callbacks, failedListener);
    }
}
