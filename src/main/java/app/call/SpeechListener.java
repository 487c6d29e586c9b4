/*
 * Keeps a VoiceSession's recognizer listening continuously and passes its text on. After end of
 * speech, a no-match error or final results, it restarts the recognizer with the session's intent,
 * provided the recognizer still exists. Partial results go to StringListProcessor on the default
 * dispatcher, and final results go to NonEmptyStringSender on the IO dispatcher, each in a newly
 * launched coroutine.
 */
package app.call;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class SpeechListener implements RecognitionListener {
    public final VoiceSession owner;

    public SpeechListener(VoiceSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        Timber.d(null, new Object[0]);
    }

    @Override
    public final void onBeginningOfSpeech() {
        Timber.d(null, new Object[0]);
    }

    @Override
    public final void onRmsChanged(float v) {
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {
        Timber.d(null, new Object[0]);
    }

    @Override
    public final void onEndOfSpeech() {
        Timber.d(null, new Object[0]);
        // The field is read on every callback because disconnect nulls it, so a callback arriving
        // after teardown restarts nothing.
        SpeechRecognizer recognizer = this.owner.recognizer;
        if (recognizer != null) {
            recognizer.startListening(this.owner.recognizerIntent);
        }
    }

    @Override
    public final void onError(int errorCode) {
        Timber.d(null, new Object[0]);
        // No match: keep listening
        if (errorCode == 7) {
            SpeechRecognizer recognizer = this.owner.recognizer;
            if (recognizer != null) {
                recognizer.startListening(this.owner.recognizerIntent);
            }
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
        Timber.d(null, new Object[0]);
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // Partial results may arrive without a bundle, in which case matches is null and is still
        // handed to the processor.
        ArrayList matches = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        Objects.toString(matches);
        Timber.d(null, new Object[0]);
        // Each call creates a fresh scope that is not tied to the session, so disconnect does not
        // cancel work already launched.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new StringListProcessor(matches, this.owner).process(cont));
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList matches = results.getStringArrayList("results_recognition");
        Objects.toString(matches);
        Timber.d(null, new Object[0]);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new NonEmptyStringSender(matches, this.owner).send(cont));
        // Restarting after final results makes recognition run continuously instead of stopping
        // after one utterance.
        SpeechRecognizer recognizer = this.owner.recognizer;
        if (recognizer != null) {
            recognizer.startListening(this.owner.recognizerIntent);
        }
    }
}
