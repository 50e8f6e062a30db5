package com.google.android.gms.cast;

import java.util.Locale;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaTrack {
    public MediaTrack(long a0, int a1, Object a2, Object a3, Object a4, Object a5, int a6, Object a7, Object a8) {}
    /**
     * Fixed values here; the real getters return the track's own.
     */
    public long getId() { return 0; }
    public Locale getLanguageLocale() { return null; }
    public String getName() { return null; }
    public int getSubtype() { return 0; }
    public int getType() { return 0; }
}
