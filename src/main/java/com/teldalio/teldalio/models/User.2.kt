package com.teldalio.teldalio.models

import android.icu.text.SimpleDateFormat
import com.teldalio.teldalio.MainApplication
import java.util.Date
import java.util.Locale

/**
 * Reverses displayedBirthDate's format. Any parse failure returns null instead of throwing.
 */
fun String.displayedDateToDate(): Date? {
    val locale = Locale.forLanguageTag(MainApplication.instance?.localStorage?.appLanguage())
    val format = SimpleDateFormat( "dd/MM/yyyy", locale)
    try {
        return format.parse(this)
    } catch (e: Exception) {
        // unparsable input yields null
    }
    return null
}
