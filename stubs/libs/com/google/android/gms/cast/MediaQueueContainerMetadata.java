package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaQueueContainerMetadata {
    /**
     * Null in this stub; the real CREATOR is set.
     */
    public static android.os.Parcelable.Creator<MediaQueueContainerMetadata> CREATOR;
    public MediaQueueContainerMetadata(int a0, String a1, java.util.ArrayList a2, java.util.ArrayList a3, double a4) {}
}
