/*
 * Holds a context and a TextToSpeech field that starts null, and TtsInitListener reads both when
 * the engine reports its initialization.
 */
package app.call;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class TtsHolder {
    public final Context context;
    public TextToSpeech tts;

    public TtsHolder(Context context) {
        super();
        this.context = context;
    }
}
