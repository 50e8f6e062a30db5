/*
 * Static helpers for the soft keyboard, the debug flag, a cache directory and the active network's
 * state; the helpers that need system services or directories get them from the given context or
 * activity.
 */
package library.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import library.common.BuildConfig;

/**
 * Keyboard, build, cache directory and network helpers.
 */
public class APKUtils {

    public static void showSoftInput(Context context, View view) {
        // Focus comes first, since the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        // With nothing focused, the decor view's window token is used, which belongs to the same
        // window.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * The named directory in the app's external cache, or its internal cache without external
     * storage; created if missing.
     */
    public static File getDiskCacheDir(Context context, String name) {
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cacheDir, name);
        // mkdirs also returns false for a directory that already exists; the File is returned
        // whatever it returns.
        dir.mkdirs();
        return dir;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
