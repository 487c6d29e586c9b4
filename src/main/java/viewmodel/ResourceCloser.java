package viewmodel;

import android.media.AudioTrack;

import audio.AudioTrackPlayer;

import java.io.Closeable;

import kotlin.Unit;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

/**
 * kind picks the resource type: 0 MainThreadSet, 1 AudioTrackPlayer, 2 JavaAudioDeviceModule, 3
 * PeerConnectionFactory, anything else EglBase. A mismatched kind throws ClassCastException.
 */
public final class ResourceCloser implements Closeable {
    public final int kind;
    public final Object resource;

    public ResourceCloser(Object resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0: {
                ((MainThreadSet) this.resource).drain();
                break;
            }
            case 1: {
                AudioTrackPlayer player = (AudioTrackPlayer) this.resource;

                // The scope is closed and playback stopped before the track is released. The
                // release holds the track's monitor.
                player.scope.close();
                player.stop();
                AudioTrack track = player.audioTrack;
                if (track != null) {
                    synchronized (track) {
                        track.release();
                        Unit unit = Unit.INSTANCE;
                    }
                }
                break;
            }
            case 2:
                ((JavaAudioDeviceModule) this.resource).release();
                break;
            case 3:
                ((PeerConnectionFactory) this.resource).dispose();
                break;
            default:
                ((EglBase) this.resource).release();
        }
    }
}
