/*
 * Keeps one static logged-in flag for the whole process, read and set through static accessors;
 * INSTANCE holds no state.
 */
package com.norronor.app.base.common;

/**
 * @Usage APP常量
 */
public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    public static boolean isLoggedIn;//是否已经登录了

    public static boolean isLoggedIn() {
        return isLoggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }
}
