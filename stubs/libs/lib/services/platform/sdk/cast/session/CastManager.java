package lib.services.platform.sdk.cast.session;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class CastManager {
    public static CastManager getInstance(android.content.Context context) { return null; }
    public com.google.android.gms.cast.framework.CastOptions getOptions() { return null; }
}
