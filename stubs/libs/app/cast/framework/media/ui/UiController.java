package app.cast.framework.media.ui;

import app.cast.framework.CastSession;
import cast.media.chooser.RemoteMediaClient;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class UiController {
    public RemoteMediaClient remoteMediaClient;
    public void onMediaStatusUpdated() {}
    public void onSendingRemoteMediaRequest() {}
    public void onSessionConnected(CastSession castSession) {}
    public void onSessionEnded() {}
}
