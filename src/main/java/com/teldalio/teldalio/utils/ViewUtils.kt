/*
 * Reports whether the soft keyboard is showing, returning false when root window insets are
 * unavailable.
 */
package com.teldalio.teldalio.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun View.isKeyboardVisible(): Boolean {
    val insets = rootWindowInsets ?: return false
    return WindowInsetsCompat.toWindowInsetsCompat(insets).isVisible(WindowInsetsCompat.Type.ime())
}
