package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class AdBreakInfo {
    /**
     * Arguments are dropped here; the real class keeps them.
     */
    public AdBreakInfo(long a0, String a1, long a2, boolean a3, Object a4, boolean a5, boolean a6) {}
}
