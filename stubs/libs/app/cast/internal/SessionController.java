package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class SessionController {
    public static void updateState(app.cast.internal.SessionController a0, boolean a1) {}
}
