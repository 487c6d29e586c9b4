package viewmodel;

import io.livekit.android.audio.CommunicationWorkaroundImpl;

import java.io.Closeable;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

/**
 * kind picks the resource type: 0 MainThreadSet, 1 CommunicationWorkaroundImpl, 2 JavaAudioDeviceModule, 3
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
                // Closes the player's scope, stops playback and releases its silent track.
                ((CommunicationWorkaroundImpl) this.resource).dispose();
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
