package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaQueueData {
    /**
     * Null in this stub; the real CREATOR is set.
     */
    public static android.os.Parcelable.Creator<MediaQueueData> CREATOR;
    public MediaQueueData(String a0, String a1, int a2, String a3, com.google.android.gms.cast.MediaQueueContainerMetadata a4, int a5, Object a6, int a7, long a8, boolean a9) {}
}
