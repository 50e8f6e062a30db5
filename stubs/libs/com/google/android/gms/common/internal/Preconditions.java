package com.google.android.gms.common.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class Preconditions {
    /**
     * No check here; the real methods throw on null or false.
     */
    public static void checkNotNull(Object a0) {}
    public static void checkNotNull(Object a0, Object a1) {}
    public static void checkState(boolean a0, String a1) {}
}
