/*
 * Encodes the bitmap as JPEG at quality 100 and then recycles it, so the caller must not use the
 * bitmap after this call.
 */
package com.teldalio.teldalio.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val byteArray = stream.toByteArray()
    recycle()
    return byteArray
}
