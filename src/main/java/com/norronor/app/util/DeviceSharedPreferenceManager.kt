/*
 * Keeps per-device BLE and Wi-Fi configurations as Gson-serialized JSON lists in a private
 * SharedPreferences file, one key per list. init must be called before getInstance. The
 * SharedPreferences and editor live in the companion object, so every instance reads and writes
 * through the same pair. Lookups deserialize the whole list and return the first entry whose id
 * matches. Puts rewrite the whole list, replacing entries with the same id, and commit
 * synchronously.
 */
package com.norronor.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norronor.app.model.bean.DeviceBleConfig
import com.norronor.app.model.bean.DeviceWifiConfig

open class DeviceSharedPreferenceManager(context: Context) {
    companion object{
        const val KEY_WIFI_CONFIG_LIST="key_wifi_config_list"
        const val KEY_BLE_CONFIG_LIST="key_ble_config_list"
        const val KEY_ADVERT_URL="key_advert_url"
        const val KEY_ADVERT_PATH="key_advert_path"
        @JvmField
        val SHARE_PREFREENCE_NAME="motuofans_device_share_preference"
        @JvmField
        var spManager: DeviceSharedPreferenceManager?=null
        @JvmField
        var sp: SharedPreferences?=null
        @JvmField
        var editor: SharedPreferences.Editor?=null
        fun init(context: Context) {
            // Only the first init call creates the manager, and later calls keep the existing one.
            if (spManager==null){
                spManager= DeviceSharedPreferenceManager(context)
            }
        }
        fun getInstance():DeviceSharedPreferenceManager{
            // The cast throws if init has not been called yet.
            return spManager as DeviceSharedPreferenceManager
        }
    }

    init {
        // Only the first construction opens the file, and later instances reuse the same sp and
        // editor.
        if (sp==null||editor==null){
            sp = context.getSharedPreferences(SHARE_PREFREENCE_NAME, Context.MODE_PRIVATE)
            editor = sp!!.edit()
        }

    }

    fun getDeviceBleConfigByDeviceId(deviceId:String?):DeviceBleConfig?{
            // A missing key yields an empty string, for which Gson returns null, so the safe call
            // skips the loop and the method returns null.
            val listJson=sp?.getString(KEY_BLE_CONFIG_LIST,"")
            val type=object :TypeToken<List<DeviceBleConfig>>(){}.type
             Gson().fromJson<List<DeviceBleConfig>>(listJson,type)?.forEach {
                 // The first match wins, and a null deviceId matches an entry whose id is null.
                 if (it.id==deviceId){
                     return it
                 }
             }
        return null
    }
    fun getDeviceWifiConfigByDeviceId(deviceId:String?):DeviceWifiConfig?{
        val listJson=sp?.getString(KEY_WIFI_CONFIG_LIST,"")
        val type=object :TypeToken<List<DeviceWifiConfig>>(){}.type
        Gson().fromJson<List<DeviceWifiConfig>>(listJson,type)?.forEach {
            if (it.id==deviceId){
                return it
            }
        }
        return null
    }

    fun putDeviceBleConfig(config: DeviceBleConfig){
        val listJson=sp?.getString(KEY_BLE_CONFIG_LIST,"")
        // Both a missing value and an empty value start a fresh list rather than being parsed.
        val bleConfigList=if (listJson!=null&&listJson.isNotEmpty()){
            val type=object :TypeToken<ArrayList<DeviceBleConfig>>(){}.type
            Gson().fromJson<ArrayList<DeviceBleConfig>>(listJson,type)
        }else{
            ArrayList()
        }
        // Every entry with the same id is removed, so after the add there is exactly one entry per
        // id and the newest is last. For example, ids [1,2] plus a config with id 1 become [2,1].
        val iterator = bleConfigList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id==config.id){
                iterator.remove()
            }
        }

        bleConfigList.add(config)
        editor?.putString(KEY_BLE_CONFIG_LIST, Gson().toJson(bleConfigList))
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor?.commit()


    }
    fun putDeviceWifiConfig(config: DeviceWifiConfig){
        val listJson=sp?.getString(KEY_WIFI_CONFIG_LIST,"")
        val wifiConfigList=if (listJson!=null&&listJson.isNotEmpty()){
            val type=object :TypeToken<ArrayList<DeviceWifiConfig>>(){}.type
            Gson().fromJson<ArrayList<DeviceWifiConfig>>(listJson,type)
        }else{
            ArrayList()
        }
        val iterator = wifiConfigList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id==config.id){
                iterator.remove()
            }
        }
        wifiConfigList.add(config)
        editor?.putString(KEY_WIFI_CONFIG_LIST, Gson().toJson(wifiConfigList))
        editor?.commit()


    }
    /**
     * Passing KEY_BLE_CONFIG_LIST or KEY_WIFI_CONFIG_LIST clears every stored config of that kind
     * at once.
     */
    fun remove(key:String){
        editor?.remove(key)
        editor?.commit()
    }

}
