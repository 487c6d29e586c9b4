package app.call;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.ParcelFileDescriptor;
import android.speech.SpeechRecognizer;

import kotlin.jvm.functions.Function0;

/**
 * Per-session recognizer, recorder and pipe state. All fields except the channel and flow start
 * empty or null.
 */
public final class VoiceSession {
    public final Context context;
    public ParcelFileDescriptor[] pipes;
    public final yk.g_2 audioChannel;
    public final zk.c0_2 audioFlow;
    public SpeechRecognizer recognizer;
    public AudioRecord recorder;
    public ParcelFileDescriptor.AutoCloseOutputStream pipeStream;
    public Intent recognizerIntent;
    public Function0 onStop;
    public boolean isListening;

    public int retryCount;

    public VoiceSession(Context context) {
        this.context = context;
        // An empty array rather than null, so it can be read before pipes exist.
        this.pipes = new ParcelFileDescriptor[0];
        // When the channel is full, DROP_OLDEST discards the oldest element instead of suspending
        // the sender.
        this.audioChannel = n7.d_2.c(0, yk.c_2.DROP_OLDEST, 4);
        this.audioFlow = o7.j_2.v(o7.j_2.s(this.audioChannel), bj.b_2.e, 0);
    }
}
