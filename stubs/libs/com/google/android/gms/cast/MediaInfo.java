package com.google.android.gms.cast;

import java.util.List;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class MediaInfo {
    /**
     * Null in this stub; the real CREATOR is set.
     */
    public static android.os.Parcelable.Creator<MediaInfo> CREATOR;
    public List<MediaTrack> getMediaTracks() { return null; }
    public MediaMetadata getMetadata() { return null; }
}
