/*
 * Turns the TextToSpeech init callback into a Boolean for a waiting coroutine: true once the
 * engine started and the requested locale is usable, and false otherwise. On success it first
 * registers the beep earcon on the held engine and then sets the language.
 */
package app.call;

import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.ContextUtilsKt;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import timber.log.Timber;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsHolder owner;
    public final Locale locale;
    public final Continuation continuation;

    public TtsInitListener(TtsHolder ttsHolder, Locale locale, Continuation continuation) {
        this.owner = ttsHolder;
        this.locale = locale;
        this.continuation = continuation;
    }

    // Callback from native Android Text To Speech
    @Override
    public final void onInit(int status) {
        Boolean initialized;

        if (status == TextToSpeech.SUCCESS) {
            // From API 31 the earcon is given as a URI to the raw resource, while older versions
            // get it as a file named beep.wav obtained from that resource.
            if (Build.VERSION.SDK_INT >= 31) {
                TextToSpeech tts = owner.tts;
                if (tts != null) {
                    tts.addEarcon("beep", ContextUtilsKt.getRawResourceUri(owner.context, R.raw.beep));
                }
            } else {
                TextToSpeech tts = owner.tts;
                if (tts != null) {
                    tts.addEarcon("beep", ContextUtilsKt.getRawResourceAsFile(owner.context, R.raw.beep, "beep.wav"));
                }
            }

            TextToSpeech ttsInstance = owner.tts;
            Integer result = null;
            if (ttsInstance != null) {
                Locale languageLocale = this.locale;
                // setLanguage reports LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE or
                // LANG_COUNTRY_VAR_AVAILABLE on success, and a negative code when it fails.
                result = ttsInstance.setLanguage(languageLocale);
            }

            // Only missing data and an unsupported language fail, so a null result, which happens
            // when no engine is held, counts as initialized.
            if (result != null && result == TextToSpeech.LANG_MISSING_DATA) {
                Timber.d(null, new Object[0]);
                initialized = false;
            } else if (result != null && result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Timber.d(null, new Object[0]);
                initialized = false;
            } else {
                initialized = true;
            }
        } else {
            Timber.d(null, new Object[0]);
            initialized = false;
        }
        // The bare Boolean is passed to resumeWith, which a Kotlin caller reads as a successful
        // Result holding it.
        continuation.resumeWith(initialized);
    }
}
