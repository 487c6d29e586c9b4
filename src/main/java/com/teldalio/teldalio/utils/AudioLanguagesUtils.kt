/*
 * Finds the locales that both speech-to-text and text-to-speech support on the device.
 * getSupportedLanguages queries the text-to-speech engine first, then the speech recognizer, and
 * keeps only the locales that appear in both lists. Each query wraps a callback-based platform API
 * in a cancellable coroutine and resumes with an empty list when the query fails. The recognizer
 * query works differently below API 33, where it sends an ordered broadcast instead of calling
 * checkRecognitionSupport.
 */
package com.teldalio.teldalio.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors
import timber.log.Timber

object AudioLanguagesUtils {

    /**
     * Takes the package of the first activity that handles ACTION_RECOGNIZE_SPEECH, and returns
     * null when no activity matches.
     */
    private fun getSpeechRecognizerPackage(context: Context): String? {
        val packageManager = context.packageManager
        val estimatedBestRecognizer = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        val speechResolveInfo =
            packageManager.queryIntentActivities(
                estimatedBestRecognizer,
                PackageManager.MATCH_DEFAULT_ONLY
            ).firstOrNull()

        return speechResolveInfo?.activityInfo?.packageName
    }

    /**
     * Resumes with the recognizer's raw language tags, not with Locale objects;
     * getSupportedLanguages converts them.
     */
    suspend fun getAvailableSpeechToTextLanguages(context: Context): List<String> = suspendCancellableCoroutine { continuation ->
        if (Build.VERSION.SDK_INT >= 33) {
            val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)

            speechRecognizer.checkRecognitionSupport(
                Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS),
                context.mainExecutor,
                object : RecognitionSupportCallback {
                    override fun onSupportResult(support: RecognitionSupport) {
                        support.toString()
                        Timber.d(support.toString())
                        speechRecognizer.destroy()

                        // The isCompleted check stops a second resume if the recognizer reports
                        // again after the coroutine has already finished.
                        if (!continuation.isCompleted) {
                            continuation.resume(support.supportedOnDeviceLanguages, null)
                        }
                    }

                    override fun onError(error: Int) {
                        Timber.d("Error checking recognition support: $error")
                        speechRecognizer.destroy()

                        // Every error, including ERROR_CANNOT_CHECK_SUPPORT, resumes with an
                        // empty list.
                        if (!continuation.isCompleted) {
                            continuation.resume(emptyList(), null)
                        }
                    }
                }
            )
        } else {
            // Below API 33, ask the recognizer for its supported languages via an ordered broadcast
            val handler = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    // Passing true makes getResultExtras create an empty bundle when no receiver
                    // set one, so a silent recognizer leads to the empty-list fallback.
                    val results = getResultExtras(true)
                    val key = RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES
                    if (results != null && results.containsKey(key)) {
                        val languages = results.getStringArrayList(key)

                        if (languages != null) {
                            continuation.resume(languages, null)
                            return
                        }
                    }
                    continuation.resume(emptyList(), null)
                }
            }
            val intent = Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS)
            // Limiting the broadcast to the recognizer's package means only that recognizer
            // answers; when no package is found, the broadcast goes out without that limit.
            getSpeechRecognizerPackage(context)?.let { intent.setPackage(it) }
            // The handler is the final result receiver, so it runs after every other receiver and
            // reads the extras they collected.
            context.sendOrderedBroadcast(intent, null, handler, null, Activity.RESULT_OK, null, null)
        }
    }

    /**
     * Runs on the main dispatcher; the engine is shut down once its init callback has read the
     * languages, or when the coroutine is cancelled.
     */
    suspend fun getAvailableTextToSpeechLanguages(context: Context): List<Locale> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            var tts: TextToSpeech? = null
            tts = TextToSpeech(context) { status ->
                val supportedLanguages = if (status == TextToSpeech.SUCCESS) {
                    // tts is read through the nullable var, and a null engine or null language set
                    // gives an empty list.
                    tts?.availableLanguages?.toList() ?: emptyList()
                } else {
                    emptyList()
                }

                tts?.shutdown()

                continuation.resume(supportedLanguages, null)
            }

            // Shutdown TTS if the coroutine is cancelled
            continuation.invokeOnCancellation { tts!!.shutdown() }
        }
    }

    suspend fun getSupportedLanguages(context: Context): List<Locale> {
        val ttsResults: List<Locale> =
            AudioLanguagesUtils.getAvailableTextToSpeechLanguages(context)

        // The tags turn into locales through forLanguageTag; for example "en-US" gives language en
        // and country US.
        val sttResults: List<Locale> = withContext(Dispatchers.Main) {
            AudioLanguagesUtils.getAvailableSpeechToTextLanguages(context).map {
                Locale.forLanguageTag(
                    it
                )
            }
        }

        // Need to find languages which are supported by both TTS and STT
        val supportedResults = sttResults.intersectWith(ttsResults, comparator = { locale, otherLocale ->
            locale.isO3Language == otherLocale.isO3Language && locale.isO3Country == otherLocale.isO3Country
        })

        Objects.toString(ttsResults)
        Objects.toString(sttResults)
        Timber.d("tts: $ttsResults, stt: $sttResults")
        return supportedResults
    }
}
