/*
 * Length and pattern checks for form input; null always counts as invalid.
 */
package com.teldalio.teldalio.utils

import android.util.Patterns

fun CharSequence?.isValidCulturalBackground(): Boolean {
    // Needs six or more characters, while isValidName below needs three or more.
    return (this?.length ?: 0) > 5
}

fun CharSequence?.isValidName(): Boolean {
    return (this?.length ?: 0) > 2
}

/**
 * Validates if the provided email is valid
 */
fun CharSequence?.isValidEmail(): Boolean {
    return !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
