package app.cast.framework;

import lib.services.platform.sdk.cast.session.BaseSession;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public interface SessionManagerListener2 {
    void onSessionEnded(BaseSession session, int error);
    void onSessionEnding(BaseSession session);
    void onSessionResumeFailed(BaseSession session, int error);
    void onSessionResumed(BaseSession session, boolean wasSuspended);
    void onSessionResuming(BaseSession session, String appId);
    void onSessionStartFailed(BaseSession session, int error);
    void onSessionStarted(BaseSession session, String appId);
    void onSessionStarting(BaseSession session);
    void onSessionSuspended(BaseSession session, int reason);
}
