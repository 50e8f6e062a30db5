package app.play.services.sdk.common.util;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class Util {
    /**
     * Never throws; the GMS checks do.
     */
    public static void checkMainThread(String a0) {}
    public static void checkNotNull(Object a0) {}
    public static void ensureAtEnd(android.os.Parcel a0, int a1) {}
    public static int readInt(Object parcel, int header) { return 0; }
    public static void skipUnknownField(android.os.Parcel a0, int a1) {}
    public static int validateObjectHeader(android.os.Parcel a0) { return 0; }
}
