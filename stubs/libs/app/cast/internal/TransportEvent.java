package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class TransportEvent extends AbstractMessage {
    public static TransportEvent DEFAULT_INSTANCE;
    public ProtoBuilder createBuilder() { return null; }
    public static void setSessionId(app.cast.internal.TransportEvent a0, String a1) {}
    public static void setSessionToken(app.cast.internal.TransportEvent a0, String a1) {}
}
