/*
 * Closes the expanded controller activity when its cast session ends. Every other session manager
 * event is received and ignored, so starting, resuming or suspending a session leaves the activity
 * open.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.session.BaseSession;
import app.cast.framework.SessionManagerListener2;

public final class ExpandedSessionListener implements SessionManagerListener2 {

    public final ExpandedControllerActivity activity;

    public ExpandedSessionListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionEnded(BaseSession session, int error) {
        // The error code is not inspected, so every ending finishes the activity, with or without
        // an error.
        activity.finish();
    }

    @Override
    public final void onSessionEnding(BaseSession session) {
    }

    @Override
    public final void onSessionResumeFailed(BaseSession session, int error) {
    }

    @Override
    public final void onSessionResumed(BaseSession session, boolean wasSuspended) {
    }

    @Override
    public final void onSessionResuming(BaseSession session, String appId) {
    }

    @Override
    public final void onSessionStartFailed(BaseSession session, int error) {
    }

    @Override
    public final void onSessionStarted(BaseSession session, String appId) {
    }

    @Override
    public final void onSessionStarting(BaseSession session) {
    }

    @Override
    public final void onSessionSuspended(BaseSession session, int reason) {
    }
}
