/*
 * Stores app settings in one private SharedPreferences file, held with its editor in companion
 * fields shared by every instance. init must run before getInstance, which casts the stored
 * manager. The typed put methods write through the shared editor and commit on each call, and each
 * get reads the shared preferences. Built on these are helpers for the last connected device code,
 * a single BLE UUID config, and lists of BLE and Wi-Fi configs kept as Gson JSON arrays, with one
 * entry per device code.
 */
package com.norronor.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norronor.bean.BleConfig
import com.norronor.bean.BleUUIDConfig
import com.norronor.bean.WifiConfig

open class YMSharedPreferenceManager(context: Context) {

    /**
     * sp and editor are set only while still null, so later instances reuse the file opened by the
     * first one, whatever context they are given.
     */
    init {
        if (sp == null || editor == null) {
            sp = context.getSharedPreferences(YMSharedPreferenceManager.SHARE_PREFREENCE_NAME, Context.MODE_PRIVATE)
            editor = sp!!.edit()
        }
    }

    companion object {

        private const val SHARE_PREFREENCE_NAME = "ym_share_preference"
        private const val KEY_BLE_CONFIG_LIST = "key_ble_config_list"
        private const val KEY_WIFI_CONFIG_LIST = "key_wifi_config_list"
        private const val KEY_BLE_UUID_CONFIG = "key_ble_uuid_config"
        private const val KEY_LAST_DEVICE_CODE = "key_last_device_code"
        private const val KEY_NOTIFY_ENABLE = "key_notify_enable"

        // Shared by all instances
        private var sp: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        /**
         * The manager handed out by getInstance; only init sets it.
         */
        private var spManager: YMSharedPreferenceManager? = null

        /**
         * Repeated calls keep the first manager, and the context passed in later calls is ignored.
         */
        fun init(context: Context) {
            if (spManager == null) {
                spManager = YMSharedPreferenceManager(context)
            }
        }

        /**
         * Precondition: init has run; otherwise the cast of null throws.
         */
        fun getInstance(): YMSharedPreferenceManager {
            return spManager as YMSharedPreferenceManager
        }
    }

    fun putLastConnectedDevice(deviceCode: String) {
        putString(KEY_LAST_DEVICE_CODE, deviceCode)
    }

    fun getLastConnectedDevice(): String? {
        // Gives "" rather than null when no device code was saved, as long as the preferences were
        // opened.
        return getString(KEY_LAST_DEVICE_CODE, "")
    }

    fun removeLastConnectedDevice() {
        remove(KEY_LAST_DEVICE_CODE)
    }
    /**
     * Reads the stored JSON array, appends the config unless its deviceCode is already present,
     * and rewrites the whole array. Example: with codes A and B stored, a new config with code B
     * leaves the list as A, B, and the old B entry is kept unchanged while the new one is
     * discarded, not merged.
     */
    fun putBleConfig(config: BleConfig) {
        val jsonArr = sp?.getString(KEY_BLE_CONFIG_LIST, "")
        var configList = when {
            // A missing or empty value starts a fresh list, so Gson is only asked to parse
            // non-empty text.
            jsonArr == null || jsonArr.isEmpty() -> mutableListOf()
            else -> Gson().fromJson<MutableList<BleConfig>>(jsonArr, object : TypeToken<MutableList<BleConfig>>() {}.type)
        }

        // Only add the config if no entry with the same device code is stored yet
        var exists = false
        // Linear scan; break@jump leaves the loop at the first matching code.
        jump@ for (iterator in configList){
            if (iterator.deviceCode == config.deviceCode){
                exists = true
                break@jump
            }
        }

        if (!exists) configList.add(config)
        val jsonStr = Gson().toJson(configList)
        putString(KEY_BLE_CONFIG_LIST, jsonStr)
    }

    fun getBleConfigByDeviceCode(deviceCode: String?): BleConfig? {
        val jsonArr = sp?.getString(KEY_BLE_CONFIG_LIST, "")
        // With nothing stored Gson receives "" and returns null, so the method returns null.
        // Otherwise the first entry whose deviceCode equals the argument wins.
        val configList: MutableList<BleConfig>? = Gson().fromJson<MutableList<BleConfig>>(jsonArr, object : TypeToken<MutableList<BleConfig>>() {}.type)
        if (configList != null) {
            for (config in configList) {
                if (config.deviceCode == deviceCode) {
                    return config
                }
            }
        }
        return null
    }

    /**
     * Same read, append and rewrite rule as putBleConfig, applied to the Wi-Fi list under its own
     * key.
     */
    fun putWifiConfig(config: WifiConfig) {
        val jsonArr = sp?.getString(KEY_WIFI_CONFIG_LIST, "")
        var configList = when {
            jsonArr == null || jsonArr.isEmpty() -> mutableListOf()
            else -> Gson().fromJson<MutableList<WifiConfig>>(jsonArr, object : TypeToken<MutableList<WifiConfig>>() {}.type)
        }

        // Only add the config if no entry with the same device code is stored yet
        var exists = false
        jump@ for (iterator in configList){
            if (iterator.deviceCode == config.deviceCode){
                exists = true
                break@jump
            }
        }

        if (!exists) configList.add(config)
        val jsonStr = Gson().toJson(configList)
        putString(KEY_WIFI_CONFIG_LIST, jsonStr)
    }

    fun getWifiConfigByDeviceCode(deviceCode: String?): WifiConfig? {
        val jsonArr = sp?.getString(KEY_WIFI_CONFIG_LIST, "")
        // Same lookup as getBleConfigByDeviceCode over the Wi-Fi list: null when nothing is
        // stored, else the first matching entry.
        val configList: MutableList<WifiConfig>? = Gson().fromJson<MutableList<WifiConfig>>(jsonArr, object : TypeToken<MutableList<WifiConfig>>() {}.type)
        if (configList != null) {
            for (config in configList) {
                if (config.deviceCode == deviceCode) {
                    return config
                }
            }
        }
        return null
    }

    fun putBleUUIDConfig(config: BleUUIDConfig) {
        // Replaces any earlier UUID config, so only one is kept.
        putString(KEY_BLE_UUID_CONFIG, Gson().toJson(config))
    }

    fun getBleUUIDConfig(): BleUUIDConfig? {
        val str = getString(KEY_BLE_UUID_CONFIG, "")
        // TextUtils.isEmpty covers both null and "", so an absent key returns null without
        // parsing.
        if (!TextUtils.isEmpty(str)) {
            return Gson().fromJson<BleUUIDConfig>(str, BleUUIDConfig::class.java)
        } else {
            return null
        }
    }

    fun isKeyExist(key: String): Boolean {
        return sp?.contains(key) ?: false
    }

    fun remove(key:String){
        editor?.remove(key)
        // commit writes synchronously on the calling thread and reports success as a Boolean,
        // which every put method here ignores.
        editor?.commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp?.getBoolean(key, defaultValue) ?: false
    }

    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)
        editor?.commit()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp?.getInt(key, defaultValue) ?: 0
    }

    fun putFloat(key: String, value: Float) {
        editor?.putFloat(key, value)
        editor?.commit()
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp?.getFloat(key, defaultValue) ?: 0f
    }

    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)
        editor?.commit()
    }

    fun getLong(key: String, defaultValue: Int): Long {
        return sp?.getLong(key, defaultValue.toLong()) ?: 0L
    }

    fun putString(key: String, value: String) {
        editor?.putString(key, value)
        editor?.commit()
    }

    /**
     * Returns null when the preferences were never opened; otherwise the stored value, or
     * defaultValue when the key is absent.
     */
    fun getString(key: String, defaultValue: String): String? {
        return sp?.getString(key, defaultValue)
    }
}
