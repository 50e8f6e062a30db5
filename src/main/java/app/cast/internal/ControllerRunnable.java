/*
 * Runnable that reads a holder's track list and then always signals its callback once.
 */
package app.cast.internal;

import java.util.List;

public final class ControllerRunnable implements Runnable {
    public final TrackHolder holder;
    public final Callback callback;

    public ControllerRunnable(TrackHolder holder, Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TrackHolder holder = this.holder;
        Callback callback = this.callback;
        List tracks = holder.tracks;
        if (tracks != null) {
            tracks.isEmpty();
        }
        // Called whether the list is null, empty or populated.
        callback.onComplete();
    }
}
