package com.teldalio.teldalio.utils

import android.view.View
import nav.view.d2_2

fun View.isKeyboardVisible(): Boolean {
    // A view that has no window insets is reported as having the keyboard hidden.
    val insets = rootWindowInsets ?: return false
    return d2_2.h(null, insets).a.o(8)
}
