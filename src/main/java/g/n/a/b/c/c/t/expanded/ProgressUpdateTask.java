/*
 * A timer task that posts a MainThreadRunnable to the main looper on each run, so the work moves
 * off the timer's background thread. The activity and client it carries are fixed when the task is
 * built. A new handler and a new runnable are created on every tick.
 */
package g.n.a.b.c.c.t.expanded;

import android.os.Looper;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.session.media.MediaClient;
import lib.services.platform.sdk.internal.ui.LooperHandler;

import java.util.TimerTask;

public final class ProgressUpdateTask extends TimerTask {

    public final ExpandedControllerActivity activity;
    public final MediaClient session;

    public ProgressUpdateTask(ExpandedControllerActivity activity, MediaClient session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public final void run() {
        // the timer thread hands the update over to the main thread
        new LooperHandler(Looper.getMainLooper()).post(new MainThreadRunnable(this));
    }
}
