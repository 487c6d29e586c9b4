/*
 * Copies a string-keyed map into an Android Bundle with one put call for each supported value
 * type.
 */
package com.teldalio.teldalio.utils

import android.os.Bundle
import android.util.Log

///////////////////////////
// Map
///////////////////////////

fun Map<String, Any?>.toBundle(): Bundle {
    return Bundle().apply {
        for ((k, v) in this@toBundle) {
            when (v) {
                is Int -> putInt(k, v)
                is Long -> putLong(k, v)
                is String -> putString(k, v)
                is Boolean -> putBoolean(k, v)
                is Float -> putFloat(k, v.toFloat())
                is Double -> putDouble(k, v)
                else -> Log.w("MapToBundle", "Unsupported type for Bundle: ${v?.javaClass?.canonicalName} (key: $k)")
            }
        }
    }
}
