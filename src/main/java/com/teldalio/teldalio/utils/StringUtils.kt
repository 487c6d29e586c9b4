/*
 * Parses a JSON object string into a map, returning an empty map for empty input or any parse
 * failure.
 */
package com.teldalio.teldalio.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader

fun String.toJsonMap(): Map<String, Any> {
    if (isEmpty()) return emptyMap()
    return try {
        Gson().fromJson(
            StringReader(this),
            object : TypeToken<Map<String, Any>>() {}.type
        )
    } catch (e: Exception) {
        emptyMap()
    }
}
