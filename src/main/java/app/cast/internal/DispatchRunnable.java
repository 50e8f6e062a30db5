/*
 * Runnable that, when run, passes its stored zzay event to the a method of that event's own e
 * field.
 */
package app.cast.internal;

import com.google.android.gms.internal.cast.zzay;

public final class DispatchRunnable implements Runnable {
    public final zzay event;

    public DispatchRunnable(zzay event) {
        this.event = event;
    }

    @Override
    public final void run() {
        this.event.e.a(this.event);
    }
}
