package app.call;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps the owner's recognizer listening continuously. It restarts after end of speech, after
 * final results, and after a no-match error.
 */
public final class SpeechListener implements RecognitionListener {
    public final VoiceSession owner;

    public SpeechListener(VoiceSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        ph.a_2.c(new Object[0]);
    }

    @Override
    public final void onBeginningOfSpeech() {
        ph.a_2.c(new Object[0]);
    }

    @Override
    public final void onRmsChanged(float v) {
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {
        ph.a_2.c(new Object[0]);
    }

    @Override
    public final void onEndOfSpeech() {
        ph.a_2.c(new Object[0]);
        SpeechRecognizer recognizer = this.owner.recognizer;
        // A null recognizer leaves nothing to restart.
        if (recognizer != null) {
            recognizer.startListening(this.owner.recognizerIntent);
        }
    }

    @Override
    public final void onError(int errorCode) {
        ph.a_2.c(new Object[0]);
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
        ph.a_2.c(new Object[0]);
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // A null bundle gives null matches, which are still logged and passed to the task.
        // onResults assumes a non-null bundle.
        ArrayList matches = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        Objects.toString(matches);
        ph.a_2.c(new Object[0]);
        l7.h_2.B(n7.d_2.d(wk.l0_2.a), null, 0, new PartialResultsTask(matches, this.owner, null), 3);
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList matches = results.getStringArrayList("results_recognition");
        Objects.toString(matches);
        ph.a_2.c(new Object[0]);
        l7.h_2.B(n7.d_2.d(wk.l0_2.c), null, 0, new ResultsTask(matches, this.owner, null), 3);
        SpeechRecognizer recognizer = this.owner.recognizer;
        if (recognizer != null) {
            // Restarting here keeps the session open for the next utterance.
            recognizer.startListening(this.owner.recognizerIntent);
        }
    }
}
