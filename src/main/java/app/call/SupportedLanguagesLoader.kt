/*
 * Fetches supported audio languages and keeps the latest result in languages, empty until the
 * first load.
 */
package app.call

import android.content.Context
import java.util.Locale
import com.teldalio.teldalio.utils.AudioLanguagesUtils

class SupportedLanguagesLoader(val context: Context) {

    var languages: List<Locale> = emptyList()

    suspend fun loadSupportedLanguages(): List<Locale> {
        languages = AudioLanguagesUtils.getSupportedLanguages(context)
        return languages
    }
}
