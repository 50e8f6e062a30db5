/*
 * Runs on the main thread on behalf of a ProgressUpdateTask. It calls the activity's static g
 * method with the activity and media client that the task holds.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class MainThreadRunnable implements Runnable {

    public final ProgressUpdateTask timerTask;

    public MainThreadRunnable(ProgressUpdateTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        ProgressUpdateTask task = this.timerTask;
        ExpandedControllerActivity.g(task.activity, task.session);
    }
}
