/*
 * Forwards session activity changes to a SessionController: onActive calls updateState with true
 * and onInactive with false, always on the controller given at construction.
 */
package app.cast.internal;

public final class SessionStateListener implements SessionCallbacks {
    public final SessionController session;

    public SessionStateListener(SessionController sessionController) {
        this.session = sessionController;
    }

    @Override
    public final void onActive() {
        SessionController.updateState(this.session, true);
    }

    @Override
    public final void onInactive() {
        SessionController.updateState(this.session, false);
    }
}
