/*
 * Every reader returns null, false or zero without touching the parcel, and ensureAtEnd and
 * skipUnknownField do nothing. The real reader advances the parcel and throws ParseException on
 * malformed data.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import java.util.ArrayList;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class SafeParcelReader {
    public static Bundle createBundle(android.os.Parcel a0, int a1) { return null; }
    public static long[] createLongArray(android.os.Parcel a0, int a1) { return null; }
    public static <T> T createParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) { return null; }
    public static String createString(android.os.Parcel a0, int a1) { return null; }
    public static String[] createStringArray(android.os.Parcel a0, int a1) { return null; }
    public static ArrayList<String> createStringList(android.os.Parcel a0, int a1) { return null; }
    public static <T> java.util.ArrayList<T> createTypedList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) { return null; }
    public static void ensureAtEnd(android.os.Parcel a0, int a1) {}
    public static boolean readBoolean(android.os.Parcel a0, int a1) { return false; }
    public static double readDouble(android.os.Parcel a0, int a1) { return 0; }
    public static float readFloat(android.os.Parcel a0, int a1) { return 0; }
    public static int readInt(android.os.Parcel parcel, int header) { return 0; }
    public static long readLong(android.os.Parcel a0, int a1) { return 0; }
    public static int readSize(android.os.Parcel a0, int a1) { return 0; }
    public static void skipUnknownField(android.os.Parcel a0, int a1) {}
    public static int validateObjectHeader(android.os.Parcel a0) { return 0; }
    public static class ParseException extends RuntimeException {
        public ParseException(String a0, android.os.Parcel a1) {}
    }
}
