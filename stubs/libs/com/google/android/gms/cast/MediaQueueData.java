package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaQueueData {
    public static android.os.Parcelable.Creator<MediaQueueData> CREATOR;
    public MediaQueueData(Object a0, Object a1, int a2, Object a3, Object a4, int a5, Object a6, int a7, long a8, boolean a9) {}
}
