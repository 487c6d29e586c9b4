/*
 * Converts between dp and pixels using the system display density and truncates the result; at
 * density 2.75, 18.px is 49.
 */
package com.teldalio.teldalio.utils

import android.content.res.Resources

///////////////////////////
// Integers
///////////////////////////


val Int.px: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

val Int.dp: Int
    get() {
        return (this / Resources.getSystem().displayMetrics.density).toInt()
    }
