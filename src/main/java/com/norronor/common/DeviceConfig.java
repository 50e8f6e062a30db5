/*
 * Keeps device connection settings for the whole process in one lazily created instance. These are
 * the accepted BLE name prefixes, the auto-pair flag, the BLE UUID and WiFi socket configs, and
 * the current BLE and WiFi credential sets. Three nested builders write into that instance.
 * DeviceConfigBuilder installs the device-level settings and saves the UUID config to preferences,
 * while BleConfigBuilder and WifiConfigBuilder create a credential object, store it as current and
 * return it. verifyDeviceBleName reads the prefixes, so it returns false until
 * DeviceConfigBuilder.build has succeeded.
 */
package com.norronor.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norronor.bean.BleConfig;
import com.norronor.bean.BleUUIDConfig;
import com.norronor.bean.WifiConfig;
import com.norronor.bean.WifiSocketConfig;
import com.norronor.util.YMSharedPreferenceManager;

public class DeviceConfig {
    /**
     * volatile makes the double-checked creation in getInstance safe, so another thread cannot see
     * a reference to a partly built object.
     */
    public static volatile DeviceConfig sInstance;
    public static final String TAG = "DeviceConfig";
    public WifiConfig wifiConfig;
    public BleConfig bleConfig;
    public String[] bleStartName;
    public boolean bleIsAutoPair = true;
    public BleUUIDConfig bleUUIDConfig;
    public WifiSocketConfig wifiSocketConfig;

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static DeviceConfig getInstance() {
        if (sInstance == null) {
            synchronized (DeviceConfig.class) {
                if (sInstance == null) {
                    sInstance = new DeviceConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * These private setters return this so DeviceConfigBuilder.build can chain them on the single
     * instance.
     */
    private DeviceConfig setWifiSocketConfig(WifiSocketConfig wifiSocketConfig) {
        this.wifiSocketConfig = wifiSocketConfig;
        return this;
    }

    private DeviceConfig setBleUUIDConfig(BleUUIDConfig bleUUIDConfig) {
        this.bleUUIDConfig = bleUUIDConfig;
        return this;
    }

    private DeviceConfig setBleStartName(String[] bleStartName) {
        this.bleStartName = bleStartName;
        return this;
    }

    /**
     * An empty or null name, or no prefixes yet, gives false. Otherwise the match is a
     * case-sensitive prefix test: with prefixes {"AB"}, "AB12" passes and "ab12" does not.
     */
    public static boolean verifyDeviceBleName(String bleName) {
        if (TextUtils.isEmpty(bleName) || getInstance().bleStartName == null)
            return false;
        for (String name : getInstance().bleStartName) {
            if (bleName.startsWith(name))
                return true;
        }
        return false;
    }

    /**
     * The primitive field is boxed on return, so the result is never null.
     */
    public Boolean getBleIsAutoPair() {
        return bleIsAutoPair;
    }

    public WifiSocketConfig getWifiSocketConfig() {
        return wifiSocketConfig;
    }

    public BleUUIDConfig getBleUUIDConfig() {
        return bleUUIDConfig;
    }

    public String[] getBleStartName() {
        return bleStartName;
    }

    public void setBleIsAutoPair(boolean bleIsAutoPair) {
        this.bleIsAutoPair = bleIsAutoPair;
    }

    public void setWifiConfig(WifiConfig wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    public WifiConfig getWifiConfig() {
        return wifiConfig;
    }

    /**
     * After clearing, getWifiConfig returns null until a WifiConfigBuilder builds successfully
     * again.
     */
    public void clearWifiConfig() {
        wifiConfig = null;
    }

    public BleConfig getBleConfig() {
        return bleConfig;
    }

    public void clearBleConfig() {
        bleConfig = null;
    }

    public void setBleConfig(BleConfig bleConfig) {
        this.bleConfig = bleConfig;
    }

    public static class BleConfigBuilder {

        public String ssid;
        public String pass;
        public String deviceCode;

        public BleConfigBuilder setSsid(@NonNull String ssid) {
            this.ssid = ssid;
            return this;
        }

        public BleConfigBuilder setPass(@NonNull String pass) {
            this.pass = pass;
            return this;
        }

        public BleConfigBuilder setDeviceCode(@NonNull String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        /**
         * If any of the three values is null or empty, the method returns null and leaves the
         * current BLE config unchanged. Otherwise it replaces the current config.
         */
        public BleConfig build() {
            if (TextUtils.isEmpty(deviceCode) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pass))
                return null;
            getInstance().setBleConfig(new BleConfig(deviceCode, ssid, pass));
            // The returned object is the one now held by the instance, so callers and later
            // getBleConfig calls share it.
            return getInstance().getBleConfig();
        }

    }


    public static class WifiConfigBuilder {
        public String ssid;
        public String pass;
        public String bssid;
        public String deviceCode;

        public WifiConfigBuilder setBssid(@NonNull String bssid) {
            this.bssid = bssid;
            return this;
        }

        public WifiConfigBuilder setSsid(@NonNull String ssid) {
            this.ssid = ssid;
            return this;
        }

        public WifiConfigBuilder setPass(@NonNull String pass) {
            this.pass = pass;
            return this;
        }

        public WifiConfigBuilder setDeviceCode(@NonNull String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        /**
         * All four values are required, bssid included; if any is missing the method returns null
         * and the previous WiFi config stays.
         */
        public WifiConfig build() {
            if (TextUtils.isEmpty(deviceCode) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(bssid))
                return null;
            DeviceConfig.getInstance().setWifiConfig(new WifiConfig(deviceCode, ssid, pass, bssid));
            return DeviceConfig.getInstance().getWifiConfig();
        }

    }

    public static class DeviceConfigBuilder {
        public String[] bleStartNames;
        public boolean bleIsAutoPair = true;
        public WifiSocketConfig wifiSocketConfig;
        public BleUUIDConfig bleUUIDConfig;

        public DeviceConfigBuilder setBleStartNames(String[] names) {
            bleStartNames = names;
            return this;
        }

        public DeviceConfigBuilder setBleIsAutoPair(boolean bleIsAutoPair) {
            this.bleIsAutoPair = bleIsAutoPair;
            return this;
        }

        public DeviceConfigBuilder setWifiSocketConfig(WifiSocketConfig wifiSocketConfig) {
            this.wifiSocketConfig = wifiSocketConfig;
            return this;
        }

        public DeviceConfigBuilder setBleUUIDConfig(BleUUIDConfig bleUUIDConfig) {
            this.bleUUIDConfig = bleUUIDConfig;
            return this;
        }

        /**
         * If any of the three references is null, nothing is applied and no error is raised.
         * bleIsAutoPair needs no check because it defaults to true.
         */
        public void build() {
            if (bleStartNames == null || wifiSocketConfig == null || bleUUIDConfig == null)
                return;
            // setBleIsAutoPair returns void, so it has to stay last in this chain.
            getInstance().setWifiSocketConfig(wifiSocketConfig).setBleStartName(bleStartNames).setBleUUIDConfig(bleUUIDConfig).setBleIsAutoPair(bleIsAutoPair);
            // Only the UUID config is saved to preferences; the prefixes, socket config and
            // auto-pair flag are held in memory only.
            YMSharedPreferenceManager.Companion.getInstance().putBleUUIDConfig(bleUUIDConfig);
        }
    }
}
