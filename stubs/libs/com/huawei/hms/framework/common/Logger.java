// Stand-in for com.huawei.hms.framework.common.Logger (Huawei network-common; no reachable registry serves Huawei's GRS SDK): formats and forwards to android.util.Log.
package com.huawei.hms.framework.common;

public final class Logger {
    private Logger() {}

    private static String fmt(String format, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }

    public static void d(String tag, String format, Object... args) { android.util.Log.d(tag, fmt(format, args)); }

    public static void i(String tag, String format, Object... args) { android.util.Log.i(tag, fmt(format, args)); }

    public static void w(String tag, String format, Object... args) { android.util.Log.w(tag, fmt(format, args)); }

    public static void e(String tag, String format, Object... args) { android.util.Log.e(tag, fmt(format, args)); }
}
