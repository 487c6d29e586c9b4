/*
 * Replaces the call's text-to-speech engine with a new one set to the user's call language, and
 * suspends until the engine's init listener resumes the coroutine. The language tag comes from the
 * stored user and defaults to en-US when there is no user or no language set.
 */
package app.calls.speech

import android.speech.tts.TextToSpeech
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import app.call.TtsInitListener

class InitTextToSpeech(private val viewModel: CallViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            val ttsHolder = ttsHolder
            val callLanguage = (sessionStorage.lifecycleStore.value as User?)?.callLanguage ?: "en-US"
            val locale = Locale.forLanguageTag(callLanguage)
            locale.toString()
            Timber.d("")

            suspendCoroutine<Boolean> { cont ->
                if (null == locale) {
                    cont.resume(true)
                    return@suspendCoroutine
                }

                // The previous engine is stopped and shut down before its reference in the holder
                // is overwritten.
                ttsHolder.tts?.stop()
                ttsHolder.tts?.shutdown()
                val initListener = TtsInitListener(
                    ttsHolder,
                    locale,
                    cont
                )
                // Apart from the null branch above, the continuation is only resumed through
                // initListener, so invoke stays suspended until that listener calls back.
                ttsHolder.tts = TextToSpeech(ttsHolder.context, initListener)
            }
        }
    }
}
