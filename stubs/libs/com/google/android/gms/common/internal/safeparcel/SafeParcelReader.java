package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import java.util.ArrayList;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class SafeParcelReader {
    public static Bundle createBundle(Object a0, int a1) { return null; }
    public static long[] createLongArray(Object a0, int a1) { return null; }
    public static <T> T createParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) { return null; }
    public static String createString(Object a0, int a1) { return null; }
    public static String[] createStringArray(Object a0, int a1) { return null; }
    public static ArrayList<String> createStringList(Object a0, int a1) { return null; }
    public static <T> java.util.ArrayList<T> createTypedList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) { return null; }
    public static void ensureAtEnd(Object a0, int a1) {}
    public static boolean readBoolean(Object a0, int a1) { return false; }
    public static double readDouble(Object a0, int a1) { return 0; }
    public static float readFloat(Object a0, int a1) { return 0; }
    public static int readInt(android.os.Parcel parcel, int header) { return 0; }
    public static long readLong(Object a0, int a1) { return 0; }
    public static int readSize(Object a0, int a1) { return 0; }
    public static void skipUnknownField(Object a0, int a1) {}
    public static int validateObjectHeader(Object a0) { return 0; }
    public static class ParseException extends RuntimeException {
        public ParseException(Object a0, Object a1) {}
    }
}
