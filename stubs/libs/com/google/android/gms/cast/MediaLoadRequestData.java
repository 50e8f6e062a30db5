package com.google.android.gms.cast;

import org.json.JSONObject;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaLoadRequestData {
    public static android.os.Parcelable.Creator<MediaLoadRequestData> CREATOR;
    public MediaLoadRequestData(com.google.android.gms.cast.MediaInfo a0, com.google.android.gms.cast.MediaQueueData a1, Boolean a2, long a3, double a4, long[] a5, Object a6, Object a7, Object a8, Object a9, Object a10, long a11) {}
    public MediaInfo getMediaInfo() { return null; }
    public MediaQueueData getQueueData() { return null; }
    /**
     * Null here; the real method builds a JSONObject.
     */
    public JSONObject toJson() { return null; }
}
