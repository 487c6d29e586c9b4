/*
 * Runs continuous speech recognition on microphone audio that it captures itself. start tears down
 * any earlier session, then builds a pipe, a 16 kHz mono 16-bit recorder and a recognizer whose
 * intent reads from the pipe's read end. A background thread copies recorder output into the write
 * end. SpeechListener restarts the recognizer as needed, disconnect releases everything, and
 * endCall also resets retryCount and calls onStop.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VoiceSession {
    public final Context context;
    public ParcelFileDescriptor[] pipes;
    public final Channel<String> audioChannel;
    public final Flow<String> audioFlow;
    public SpeechRecognizer recognizer;
    public AudioRecord recorder;
    public ParcelFileDescriptor.AutoCloseOutputStream pipeStream;
    public Intent recognizerIntent;
    public Function0 onStop;
    public boolean isListening;
    public boolean isDisconnecting;

    public int retryCount;

    public VoiceSession(Context context) {
        this.context = context;
        this.pipes = new ParcelFileDescriptor[0];
        // With capacity 0 and DROP_OLDEST, a send never suspends and only the latest value not yet
        // received is kept.
        this.audioChannel = ChannelKt.Channel(0, BufferOverflow.DROP_OLDEST, null);
        // receiveAsFlow hands each value to a single collector, so several collectors split the
        // values instead of each seeing all of them.
        this.audioFlow = FlowKt.receiveAsFlow(this.audioChannel);
    }

    /**
     * Starts listening in [language] (a BCP 47 tag; null: the device's). The recorder takes the
     * microphone beside the call and writes it into a pipe the recognizer reads; SpeechListener keeps
     * the recognizer listening and hands its results to audioChannel. Runs on the main thread.
     */
    public final void start(String language) {
        // Disconnecting first means that a second start never leaves the previous recorder,
        // recognizer or pipe running.
        disconnect();
        int rate = 16000;
        try {
            pipes = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            // If the pipe cannot be created, start returns with nothing running and isListening
            // false, because disconnect already ran.
            return;
        }
        // createPipe returns the read end at index 0 and the write end at index 1, so audio is
        // written to pipes[1] and the recognizer reads pipes[0].
        pipeStream = new ParcelFileDescriptor.AutoCloseOutputStream(pipes[1]);
        // The buffer is the minimum size that the platform reports for 16 kHz mono PCM 16-bit.
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, pipes[0])
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_CHANNEL_COUNT, 1)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, rate);
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new SpeechListener(this));
        // Copying the recorder and stream to locals lets the thread keep these instances after
        // disconnect nulls the fields.
        AudioRecord source = recorder;
        OutputStream out = pipeStream;
        source.startRecording();
        // Until disconnect releases the recorder or closes the pipe.
        new Thread(() -> {
            // Each chunk covers 100 ms: 16000 / 10 = 1600 samples of 2 bytes each, which is 3200
            // bytes.
            byte[] buffer = new byte[rate / 10 * 2];
            try {
                // The loop ends when read returns 0 or a negative error code, and a write to a
                // closed pipe throws, which also ends the thread quietly.
                for (int n; (n = source.read(buffer, 0, buffer.length)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException | IllegalStateException ignored) {
            }
        }, "voice-session-recorder").start();
        isListening = true;
        recognizer.startListening(recognizerIntent);
    }

    /** Stops listening and frees the recognizer, the recorder and the pipe. */
    public final void disconnect() {
        if (recognizer != null) {
            // Nulling the field afterwards stops SpeechListener from restarting a destroyed
            // recognizer.
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
        if (recorder != null) {
            // Stopping and releasing the recorder also ends the copy thread's read loop.
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        try {
            if (pipeStream != null) pipeStream.close();
            for (ParcelFileDescriptor pipe : pipes) pipe.close();
        } catch (IOException ignored) {
        }
        pipeStream = null;
        pipes = new ParcelFileDescriptor[0];
        isListening = false;
        isDisconnecting = false;
    }

    /** The call is over: the session is disconnected and its owner told it stopped. */
    public final void endCall() {
        disconnect();
        // retryCount is reset only here, not in disconnect, so a new start through start alone
        // keeps the old count.
        retryCount = 0;
        // onStop runs after teardown, so it already sees isListening false.
        if (onStop != null) onStop.invoke();
    }
}
