package app.cast.framework.media.controls;

import app.cast.framework.CastSession;
import cast.media.chooser.RemoteMediaClient;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaControlListener {
    public RemoteMediaClient remoteMediaClient;
    public void onMetadataUpdated() {}
    public void onSendingRemoteMediaMessage() {}
    public void onSessionConnected(CastSession castSession) {}
    public void onSessionEnded() {}
}
