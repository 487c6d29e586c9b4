/*
 * Holds what is needed to report transcode progress: the listener, a data map and a fresh extras
 * bundle. When a looper is supplied, it also holds a ListenerHandler bound to that looper and
 * listener.
 */
package transcode;

import android.os.Bundle;
import android.os.Looper;

import com.teldalio.teldalio.utils.VideoCompressor$compressVideo$2$1;

import java.util.HashMap;
import java.util.Map;

import messaging.ListenerHandler;

public final class ProgressDispatcher {
    public static final int DEFAULT_PRIORITY = 0;

    public final TranscodeListener listener;

    public final Map data;

    public final Bundle extras = new Bundle();

    /**
     * Null when the constructor received no looper, so callers must check it before use.
     */
    public ListenerHandler handler;

    public ProgressDispatcher(HashMap map, VideoCompressor$compressVideo$2$1 transcodeListener, Looper looper) {
        this.listener = transcodeListener;
        this.data = map;
        // a handler is only created when a looper is supplied
        if (looper != null) {
            this.handler = new ListenerHandler(looper, transcodeListener);
        }
    }
}
