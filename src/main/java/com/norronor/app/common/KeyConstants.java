/*
 * Defines shared string keys for the ble and wifi MAC and password values, the device id, model
 * and path, so every reader and writer of a key uses the same spelling.
 */
package com.norronor.app.common;

public final class KeyConstants {
    public static final KeyConstants INSTANCE = new KeyConstants();
    public static final String key_ble_mac = "ble_mac";
    public static final String key_ble_pwd = "ble_pwd";
    public static final String key_device_id = "device_id";
    public static final String key_model = "model";
    public static final String key_path = "path";
    public static final String key_wifi_mac = "wifi_mac";
    public static final String key_wifi_name = "wifi_name";
    public static final String key_wifi_pwd = "wifi_pwd";
}
