package app.cast.framework.media.controls;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class TimeSource {
    public long getCurrentPosition() { return 0; }
    public long getOffset() { return 0; }
    public long getSeekableEnd() { return 0; }
}
