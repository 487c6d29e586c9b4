package app.call;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.ParcelFileDescriptor;
import android.speech.SpeechRecognizer;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Per-session recognizer, recorder and pipe state. All fields except the channel and flow start
 * empty or null.
 */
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
        // An empty array rather than null, so it can be read before pipes exist.
        this.pipes = new ParcelFileDescriptor[0];
        // When the channel is full, DROP_OLDEST discards the oldest element instead of suspending
        // the sender.
        this.audioChannel = ChannelKt.Channel(0, BufferOverflow.DROP_OLDEST, null);
        this.audioFlow = FlowKt.receiveAsFlow(this.audioChannel);
    }

    /** Stops listening and frees the recognizer, the recorder and the pipe. */
    public final void disconnect() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
        if (recorder != null) {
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
        isDisconnecting = false;
    }

    /** The call is over: the session is disconnected and its owner told it stopped. */
    public final void endCall() {
        disconnect();
        retryCount = 0;
        if (onStop != null) onStop.invoke();
    }
}
