package com.google.android.gms.cast.framework.media;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ImageHints {
    /**
     * Null in this stub; the real CREATOR is set.
     */
    public static android.os.Parcelable.Creator<ImageHints> CREATOR;
    public ImageHints(int a0, int a1, int a2) {}
}
