/*
 * Debounces clicks with one static timestamp shared by all callers. A call counts as fast when it
 * arrives within the interval of the last accepted call, and only accepted calls move the
 * timestamp.
 */
package com.norronor.library_amap.utils;

public final class FastClickHelper {
    public static final int INTERVAL = 500;
    public static long lastClickTime;
    public static final FastClickHelper INSTANCE = new FastClickHelper();

    public final boolean isFastClick() {
        return this.isFastClick(INTERVAL);
    }

    public final boolean isNotFastClick() {
        return !this.isFastClick();
    }

    public static boolean isFastClick(int interval) {
        // Example with 500 ms: calls at t=1000 and t=1300 return false, then true. The timestamp
        // stays at 1000, so a call at t=1501 is accepted.
        if (System.currentTimeMillis() - lastClickTime > (long)interval) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    public final boolean isNotFastClick(int interval) {
        return !this.isFastClick(interval);
    }
}
