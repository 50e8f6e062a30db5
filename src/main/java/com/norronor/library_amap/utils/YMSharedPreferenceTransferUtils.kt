package com.norronor.library_amap.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norronor.library_amap.api.requests.SdkDeviceAuthBean
import com.norronor.util.YMSharedPreferenceManager

/**
 * Reads the SDK's per-device auth configs, stored as one JSON list in the SDK's preferences.
 */
class YMSharedPreferenceTransferUtils private constructor() {

    companion object {
        private const val KEY_DEVICE_AUTH_CONFIG_LIST = "key_device_auth_config_list"

        /**
         * Created eagerly when the companion loads.
         */
        private val instance = YMSharedPreferenceTransferUtils()

        @JvmStatic
        fun getInstance(): YMSharedPreferenceTransferUtils = instance
    }

    /**
     * The stored auth config of the device, or null when none is stored for it.
     */
    fun getDeviceAuthConfig(deviceId: String): SdkDeviceAuthBean? {
        val json = YMSharedPreferenceManager.getInstance().getString(KEY_DEVICE_AUTH_CONFIG_LIST, "")
        // An absent or empty stored list gives null.
        if (json.isNullOrEmpty()) return null
        val list: List<SdkDeviceAuthBean>? =
            Gson().fromJson(json, object : TypeToken<List<SdkDeviceAuthBean>>() {}.type)
        // If the id appears more than once, the first entry wins.
        return list?.firstOrNull { it.deviceId == deviceId }
    }
}
