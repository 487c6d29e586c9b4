/*
 * Reads an EditText's trimmed text, giving null when it is empty or whitespace only.
 */
package com.teldalio.teldalio.utils

import android.widget.EditText

fun EditText.textOrNull(): String? =
    text.toString().trim().ifEmpty { null }
