package g.n.a.b.c.c.t.controls;

import lib.services.platform.sdk.cast.session.media.MediaClient;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaWidgetHost {
    public android.app.Activity activity;
    public PositionHelper positionHelper;
    public Object uiControllers;
    public MediaClient getMediaClient() { return null; }
    public static class PositionHelper {
        public long getStartOffset() { return 0; }
        public boolean isLiveEdge(long position) { return false; }
    }
}
