package cast.media.chooser;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class SetActiveTracksRequest {
    public SetActiveTracksRequest(cast.media.chooser.RemoteMediaClient a0, long[] a1) {}
}
