package lib.services.platform.sdk.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class SeekOptions {
    public SeekOptions(long a0, int a1, boolean a2, Object a3) {}
}
