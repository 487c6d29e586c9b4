/*
 * Holds the settings that AudioSwitchTask copies into each new audio switch: audio mode, focus
 * gain type, stream and content types, and whether focus is handled. The manager also keeps the
 * current switch, which the task replaces or clears. The focus listener, device list and device
 * callback are static lazies, so all managers share one value of each.
 */
package audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.s2_2;

public final class AudioSwitchManager implements Config {
    public static final uh.g_2 audioDevicesLazy;
    public static final uh.g_2 audioDevicesListenerLazy;
    public int audioMode;
    /**
     * Null until a start task runs; a stop task sets it back to null.
     */
    public ee.i_2 audioSwitch;
    public final Context context;
    public int contentType;
    public final int focusGainType;
    public final Handler handler;
    public final boolean handleAudioFocus;
    public int streamType;
    public static final AudioSwitchManagerCompanion Companion = new AudioSwitchManagerCompanion();
    public static final uh.g_2 focusChangeListenerLazy = jm.g_2.s(uh.h_2.NONE, s2_2.o0);

    static {
        uh.h_2 threadSafetyMode = uh.h_2.NONE;
        audioDevicesListenerLazy = jm.g_2.s(threadSafetyMode, s2_2.n0);
        audioDevicesLazy = jm.g_2.s(threadSafetyMode, s2_2.p0);
    }

    /**
     * Defaults are audio mode 3, focus gain type 1, stream type 2 and content type 1, with focus
     * handling on.
     */
    public AudioSwitchManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.handleAudioFocus = true;
        this.audioMode = 3;
        this.focusGainType = 1;
        this.streamType = 2;
        this.contentType = 1;
        // Tied to the main looper, so work posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
