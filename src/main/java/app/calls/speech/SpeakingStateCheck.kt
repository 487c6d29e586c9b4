/*
 * Checks the text-to-speech speaking state through a weak view model reference and can be called
 * as a Boolean function; in non-zero modes it also derives the listening-enabled value and stores
 * it.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import java.lang.ref.WeakReference

internal class SpeakingStateCheck(
    private val viewModelReference: WeakReference<CallViewModel>,
    private val mode: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return checkSpeakingState()
    }

    // Mode 0 only reports whether TTS is speaking; other modes also sync the listening state
    fun checkSpeakingState(): Boolean {
        return when (mode) {
            // A cleared reference reads as not speaking.
            0 -> viewModelReference.get()?.ttsHolder?.tts?.isSpeaking ?: false
            else -> {
                val isSpeaking = viewModelReference.get()?.ttsHolder?.tts?.isSpeaking ?: false

                // True only while speech plays during translating.
                val newValue1 = if (isSpeaking) {
                    viewModelReference.get()?.isTranslating ?: false
                } else {
                    false
                }
                // Listening is enabled only when the first value is false and translations aren't
                // denied, e.g. speaking while translating gives false, while silent and not denied
                // gives true.
                val newValue2 = if (!newValue1) {
                    !(viewModelReference.get()?.translationsDenied ?: false)
                } else {
                    false
                }

                val currentValue = viewModelReference.get()?.listeningEnabled?.value == newValue2
                // Writes only when the value differs from the current one.
                if (!currentValue) {
                    viewModelReference.get()?.mutableListeningEnabled?.value = newValue2
                }
                newValue1
            }
        }
    }
}
