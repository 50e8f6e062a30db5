/*
 * Key-value storage for the map library on the default MMKV instance, with Gson helpers for
 * objects and lists. The instance is fetched on first use, so MMKV must be initialized before any
 * call here.
 */
package com.norronor.library_amap.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import org.json.JSONArray

/**
 *单例式初始化
 */
object MapLocalStorage {

    /**
     *单例式初始化MMKV
     * */
    val kv by lazy { MMKV.defaultMMKV() }

    const val KEY_PHONE = "key_phone"
    const val KEY_TID = "key_tid"

    //地址关键字
    const val KEY_ADDRESS_KEYWORD = "key_address_keyword"

    //后台定位权限
    const val KEY_BACKGROUND_LOCATION_PERMISSION = "key_background_location_permission"

    //忽略电池优化
    const val KEY_IGNORE_BATTERY_OPTIMIZATIONS = "key_ignore_battery_optimizations"


    /**
     * A missing key reads as null here, as 0 in getLong and as defaultValue in getBoolean.
     */
    fun getString(key: String) = kv.getString(key, null)

    fun putString(key: String, value: String?) {
        kv.putString(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false) = kv.getBoolean(key, defaultValue)

    fun getLong(key: String) = kv.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        kv.putLong(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv.putBoolean(key, value)
    }

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    inline fun <reified T> fromJson(key: String): T {
        // A missing key reads as an empty string, which Gson turns into null, so this throws
        // NullPointerException instead of returning null. Reified T keeps generic arguments such
        // as a list's element type.
        Gson().fromJson<T>(kv.getString(key, ""), object : TypeToken<T>() {}.type)?.let {
            return it
        }
        throw NullPointerException()
    }

    /**
     * Overwrites any value already stored under key.
     */
    fun toJson(key: String, data: Any) {
        val result = Gson().toJson(data)
        kv.putString(key, result)
    }

    /**
     *get List
     *
     * @param key
     * @param clazz
     *
     * @return arrayList
     * */
    fun <T> fromJsonArray(key: String, clazz: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        try {
            // A missing key gives an empty string, which JSONArray rejects. That error and any
            // failure on an element are caught and printed, so the result can be empty or can hold
            // only the elements parsed before the failure.
            val json = JSONArray(kv.getString(key, ""))
            val googleJson = Gson()
            for (i in 0 until json.length()) {
                val jsonObject = googleJson.fromJson<T>(json.optJSONObject(i).toString(), clazz)
                list.add(jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }


}
