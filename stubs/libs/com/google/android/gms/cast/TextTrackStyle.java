package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class TextTrackStyle {
    /**
     * Arguments are dropped here; the real class keeps them.
     */
    public TextTrackStyle(float a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Object a8, int a9, int a10, Object a11) {}
}
