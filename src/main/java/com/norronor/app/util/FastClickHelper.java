/*
 * Debounces clicks with one shared static timestamp, so all callers in the process share the same
 * window.
 */
package com.norronor.app.util;

public final class FastClickHelper {

    public static final int INTERVAL = 500;
    public static long lastClickTime;
    public static final FastClickHelper INSTANCE = new FastClickHelper();

    public static boolean isFastClick(int interval) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // With interval 500 and the last click at 1000, a click at 1400 counts as fast and leaves
        // the timestamp alone. A click at 1600 is not fast and moves the timestamp to 1600.
        if (currentClickTime - lastClickTime > interval) {
            flag = false;
            lastClickTime = System.currentTimeMillis();
        }
        return flag;
    }

    public static boolean isFastClick() {
        return isFastClick(INTERVAL);
    }

    public final boolean isNotFastClick() {
        return !isFastClick();
    }

    public final boolean isNotFastClick(int interval) {
        return !isFastClick(interval);
    }
}
