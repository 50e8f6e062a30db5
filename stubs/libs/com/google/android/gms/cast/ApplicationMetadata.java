package com.google.android.gms.cast;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ApplicationMetadata {
    /**
     * Arguments are dropped here; the real class keeps them.
     */
    public ApplicationMetadata(String a0, String a1, java.util.ArrayList a2, java.util.ArrayList a3, Object a4, Object a5, Object a6, Object a7) {}
}
