package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaMetadata {
    public static android.os.Parcelable.Creator<MediaMetadata> CREATOR;
    public MediaMetadata(java.util.ArrayList a0, android.os.Bundle a1, int a2) {}
    /**
     * Always false here; the real one checks stored keys.
     */
    public boolean containsKey(String a0) { return false; }
    public String getString(String key) { return null; }
}
