/*
 * Exposes two fixed key strings both as static constants and through getters on the shared
 * INSTANCE that return the same values.
 */
package com.norronor.library_amap.common;

public final class OpenSdkConstants {

    public static final OpenSdkConstants INSTANCE = new OpenSdkConstants();

    public static final String KEY_APP_TOKEN = "key_app_token";

    public static final String KEY_OPEN_SDK_TOKEN = "key_open_sdk_token";

    public final String getKEY_APP_TOKEN() {
        return KEY_APP_TOKEN;
    }

    public final String getKEY_OPEN_SDK_TOKEN() {
        return KEY_OPEN_SDK_TOKEN;
    }
}
