// Stand-in for the Alipay security SDK's utilities (app.security.device.util.CommonUtils; no reachable registry
// serves it): blank checks, SharedPreferences writes; no stored config file is read.
package app.security.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.Map;

public final class CommonUtils {
    private CommonUtils() {}

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String readConfig(String name) {
        return null;
    }

    public static void writeSharedPreferences(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }
}
