package com.norronor.library_amap.utils

import android.util.Base64
import com.google.gson.Gson

/**
 * Parses the payloads of the open SDK: the counterpart of the requests' encoding, where the
 * payload is the Base64 of the UTF-8 JSON text.
 */
class JsonParseUtil<T> {

    /**
     * Decodes the Base64 payload and parses the JSON into clazz; null when the payload is missing
     * or does not decode or parse.
     */
    fun <R> parseSMData(payload: String?, clazz: Class<R>): R? {
        if (payload.isNullOrEmpty()) return null
        return try {
            // Bad Base64 or JSON throws, and the catch turns it into null.
            Gson().fromJson(String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8), clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
