package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaQueueItem {
    /**
     * Null in this stub; the real CREATOR is set.
     */
    public static android.os.Parcelable.Creator<MediaQueueItem> CREATOR;
    public MediaQueueItem(com.google.android.gms.cast.MediaInfo a0, int a1, boolean a2, double a3, double a4, double a5, long[] a6, String a7) {}
}
