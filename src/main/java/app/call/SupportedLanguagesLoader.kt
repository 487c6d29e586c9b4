package app.call

import android.content.Context
import com.teldalio.teldalio.utils.AudioLanguagesUtils

class SupportedLanguagesLoader(val context: Context) {

    var languages: List<String> = emptyList()

    suspend fun loadSupportedLanguages(): List<String> {
        // languages holds the last loaded list and stays empty until a load finishes.
        languages = AudioLanguagesUtils.getSupportedLanguages(context)
        return languages
    }
}
