package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaStatus {
    public MediaStatus(com.google.android.gms.cast.MediaInfo a0, long a1, int a2, double a3, int a4, int a5, long a6, long a7, double a8, boolean a9, Object a10, int a11, int a12, Object a13, int a14, Object a15, boolean a16, Object a17, Object a18, Object a19, Object a20) {}
    /**
     * Always null here; the real class returns its MediaInfo.
     */
    public MediaInfo getMediaInfo() { return null; }
}
