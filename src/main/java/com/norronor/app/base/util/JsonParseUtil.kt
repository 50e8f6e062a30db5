package com.norronor.app.base.util

import com.google.gson.Gson

/**
 * Parses a JSON text, such as an MQTT message body, into an object of type T.
 */
class JsonParseUtil<T> {

    /**
     * Malformed JSON throws JsonSyntaxException. A new Gson is built on each call.
     */
    fun parseData(json: String?, clazz: Class<T>): T = Gson().fromJson(json, clazz)
}
