/*
 * Web link helpers: one tests for an http or https scheme, the other opens a Uri in a viewing
 * activity and quietly does nothing when the Uri is null or the launch throws.
 */
package com.teldalio.teldalio.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

fun Uri.isNetworkUri(): Boolean {
    // The match is case-sensitive, and a Uri with no scheme gives false.
    return scheme?.let { it == "http" || it == "https" } ?: false
}

fun Uri?.openInBrowser(context: Context) {
    if (this == null) return
    try {
        Intent(Intent.ACTION_VIEW, this).apply {
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(context, this, null)
        }
    } catch (e: Exception) {
        // Ignore
    }
}
