package com.teldalio.teldalio

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.tts.TextToSpeech
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSpeechRecognizerImpl
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.Executor

/**
 * The host's part of the speech engines (AppStart and the tests list these in @Config(shadows)):
 * Robolectric's text-to-speech never finishes its start and its speech recognizer never answers
 * which languages it supports; these report the languages a device would have.
 */
val deviceSpeechLanguages = listOf("en-US", "es-ES", "fr-FR", "de-DE")

@Implements(TextToSpeech::class)
class DeviceTextToSpeech : ShadowTextToSpeech() {
    @Implementation
    override fun initTts(): Int {
        // The listener is set once the constructor has run.
        Handler(Looper.getMainLooper()).post { onInitListener.onInit(TextToSpeech.SUCCESS) }
        return TextToSpeech.SUCCESS
    }

    @Implementation
    fun getAvailableLanguages(): Set<Locale> = deviceSpeechLanguages.map(Locale::forLanguageTag).toSet()
}

@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 35)
class DeviceSpeechRecognizer : ShadowSpeechRecognizerImpl() {
    @Implementation
    fun checkRecognitionSupport(intent: Intent, executor: Executor, callback: RecognitionSupportCallback) {
        val support = RecognitionSupport.Builder().setSupportedOnDeviceLanguages(deviceSpeechLanguages).build()
        executor.execute { callback.onSupportResult(support) }
    }
}
