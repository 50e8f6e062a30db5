package com.norronor.app.base.util

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Thin wrapper over the shared MMKV instance; every helper reads or writes through kv, so any
 * value written under a key is seen by the others.
 */
object LocalStorage {
    // Default MMKV instance, opened on first use
    val kv: MMKV by lazy { MMKV.defaultMMKV() }

    fun putString(key: String, value: String?) {
        kv.putString(key, value)
    }

    /**
     * Returns null when the key is absent, because null is passed as the fallback.
     */
    fun getString(key: String): String? {
        return kv.getString(key, null)
    }

    /**
     * Keys shared by callers; each string must stay unique, or two constants would overwrite one
     * stored entry.
     */
    const val KEY_RECOMM_STATE="key_recomm_state"
    const val KEY_BACKGROUND_LOCATION_PERMISSION="key_background_location_permission"
    const val KEY_AGREE_LOCATION_PERMISSION="key_agree_location_permission"
    const val KEY_AGREE_PRIVACY="key_agree_privacy"
    const val  KEY_AUTH_USER_TIP="key_auth_user_tip"
    const val  KEY_MESSAGE_NOTIFY_TIP="key_message_notify_tip"
    const val  KEY_USER_INFO="key_user_info"
    const val  KEY_TOKEN="key_token"
    const val  KEY_NICK_NAME="key_nick_name"
    const val  KEY_AVATAR="key_avatar"
    const val  KEY_PHONE="key_phone"
    const val  KEY_TID="key_tid"
    const val  KEY_IM_USER_ID="key_im_user_id"
    const val  KEY_USER_ID="key_user_id"
    const val  KEY_TEAM_ID="key_team_id"





    fun putBoolean(key: String, value: Boolean) {
        kv.putBoolean(key, value)
    }
    /**
     * default is returned only when no boolean is stored for the key.
     */
    fun getBoolean(key: String,default: Boolean=false): Boolean {
        return kv.getBoolean(key, default)
    }
    // Stores the object serialized as JSON
    fun toJson(key: String, value: Any) {
        val gson=Gson()
        kv.putString(key, gson.toJson(value))
    }

    /**
     * reified T lets T::class.java resolve at each call site, which requires the function to be
     * inline.
     */
    inline fun <reified T> fromJson(key: String):T {
        val gson = Gson()
        // A missing key falls back to an empty string rather than null before parsing.
        val json = kv.getString(key, "")
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Removes the entry whichever helper wrote it, including JSON from toJson.
     */
    fun remove(key: String) {
        kv.removeValueForKey(key)
    }




}
