/*
 * Runnable that either tears down or builds and starts the manager's audio switch, chosen by mode:
 * 0 stops, any other value starts. Both paths read and write manager.audioSwitch, so running tasks
 * in order keeps at most one switch referenced. Stopping restores the AudioManager mode,
 * microphone mute and focus saved in the device manager before stopping the device monitor.
 * Starting copies the manager's settings into a fresh switch, registers the shared device
 * callback, then starts monitoring.
 */
package audio;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.List;

public final class AudioSwitchTask implements Runnable {
    public final int mode;
    public final AudioSwitchManager manager;

    public AudioSwitchTask(AudioSwitchManager audioSwitchManager, int mode) {
        this.mode = mode;
        this.manager = audioSwitchManager;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ee.i_2 newAudioSwitch = null;
        AudioSwitchManager audioSwitchManager = this.manager;
        switch (mode) {
            case 0:
                // Stops the current audio switch and releases it
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioSwitchManager, "this$0");
                ee.i_2 audioSwitch = audioSwitchManager.audioSwitch;
                if (audioSwitch != null) {
                    // The switch's state is read through v.i_2.c; cases 0, 1 and 2 take different
                    // teardown paths.
                    int state = v.i_2.c(audioSwitch.b);
                    ge.c_2 deviceMonitor = audioSwitch.c;
                    if (state != 0) {
                        if (state == 1) {
                            // State is checked again before restoring audio settings, so
                            // restoration runs only while the switch is still in state 1.
                            if (v.i_2.c(audioSwitch.b) == 1) {
                                audioSwitch.f();
                                ee.h_2 deviceManager = audioSwitch.k;
                                int savedMode = deviceManager.a;
                                AudioManager audioManager = deviceManager.k;
                                // Puts back the mode and microphone mute that the device manager
                                // stored in fields a and b.
                                audioManager.setMode(savedMode);
                                audioManager.setMicrophoneMute(deviceManager.b);
                                deviceManager.b(deviceManager.c);
                                deviceManager.l.getClass();
                                AudioFocusRequest audioFocusRequest = deviceManager.d;
                                if (audioFocusRequest != null) {
                                    // Focus is abandoned only if a request was recorded; the field
                                    // is then cleared so it is not abandoned twice.
                                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                                }
                                deviceManager.d = null;
                                audioSwitch.b = 1;
                            }
                            deviceMonitor.stop();
                            audioSwitch.a = null;
                            // Listener is cleared and state set to 3 after the monitor stops,
                            // matching the state-0 branch below.
                            audioSwitch.b = 3;
                        } else if (state == 2) {
                            audioSwitch.j.a("AudioSwitch", "Redundant stop() invocation while already in the stopped state");
                        }
                    } else {
                        deviceMonitor.stop();
                        audioSwitch.a = null;
                        audioSwitch.b = 3;
                    }
                }
                // newAudioSwitch is still null here, so the manager drops its reference even when
                // stop was redundant.
                audioSwitchManager.audioSwitch = newAudioSwitch;
                return;
            default:
                // Creates a new audio switch from the manager's settings and starts it
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioSwitchManager, "this$0");
                AudioSwitchManager.Companion.getClass();
                AudioManager.OnAudioFocusChangeListener focusChangeListener = (AudioManager.OnAudioFocusChangeListener) AudioSwitchManager.focusChangeListenerLazy.getValue();
                List audioDevices = (List) AudioSwitchManager.audioDevicesLazy.getValue();
                Context context = audioSwitchManager.context;
                // Focus listener and device list come from the manager's static lazies, so every
                // switch built here shares them.
                newAudioSwitch = new ee.i_2(context, focusChangeListener, audioDevices);
                newAudioSwitch.h = audioSwitchManager.handleAudioFocus;
                int audioMode = audioSwitchManager.audioMode;
                ee.h_2 newDeviceManager = newAudioSwitch.k;
                // Settings are copied onto the device manager before start, so they apply from the
                // first activation.
                newDeviceManager.e = audioMode;
                newDeviceManager.f = audioSwitchManager.focusGainType;
                newDeviceManager.g = audioSwitchManager.streamType;
                newDeviceManager.h = audioSwitchManager.contentType;
                newAudioSwitch.i = false;
                // The manager holds the new switch before it starts, so a stop task queued after
                // this one can reach it.
                audioSwitchManager.audioSwitch = newAudioSwitch;
                AudioDevicesCallback audioDevicesCallback = (AudioDevicesCallback) AudioSwitchManager.audioDevicesListenerLazy.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDevicesCallback, "listener");
                newAudioSwitch.a = audioDevicesCallback;
                // Monitoring begins and state becomes 1 only when the fresh switch reports state
                // 2; otherwise a redundant-start message is logged.
                if (v.i_2.c(newAudioSwitch.b) != 2) {
                    newAudioSwitch.j.a("AudioSwitch", "Redundant start() invocation while already in the started or activated state");
                } else {
                    newAudioSwitch.c.a(newAudioSwitch);
                    newAudioSwitch.b = 1;
                }
                // Called whether or not the start branch ran.
                newAudioSwitch.a();
                return;
        }
    }
}
