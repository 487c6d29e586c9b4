/*
 * Byte-count helpers: whole mebibytes by integer division, and a readable size with at most one
 * decimal.
 */
package com.teldalio.teldalio.utils

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

///////////////////////////
// Long
///////////////////////////

fun Long.toMegabytes(): Long {
    return this / 1024 / 1024
}

fun Long.formatFileSize(): String {
    val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")

    if (this <= 0) return "0 B"

    // This counts the steps of 1024: for 1536 it gives 1.06, which truncates to 1, so the result
    // is 1.5 KB.
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()

    return DecimalFormat("#,##0.#")
        .format(this / 1024.0.pow(digitGroups.toDouble())) + " " + sizeUnits[digitGroups]
}
