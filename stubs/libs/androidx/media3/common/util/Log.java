// Stand-in for Media3's androidx.media3.common.util.Log (media3-common; not served by a reachable registry): forwards to android.util.Log.
package androidx.media3.common.util;

public final class Log {
    private Log() {}

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
