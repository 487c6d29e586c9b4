/*
 * Exposes start, stop and bypass control by writing two observable flags, play requested and
 * enabled. A coroutine launched on its own scope in the constructor watches these flags, and
 * isTrackPlaying together with the lazily created AudioTrack is the state that PlaybackStateLambda
 * changes.
 */
package audio;

import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import wk.q1_2;

import zk.t0_2;

public final class AudioTrackPlayer implements PlaybackController {
    public static final AudioTrackPlayerCompanion Companion = new AudioTrackPlayerCompanion();
    public AudioTrack audioTrack;
    public final AtomicBoolean isTrackPlaying;
    public final t0_2 playRequested;
    public final zg.a_2 scope;
    public final t0_2 enabled;

    public AudioTrackPlayer(q1_2 dispatcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        // All collection work runs on the dispatcher given here.
        this.scope = new zg.a_2(dispatcher);
        this.playRequested = t7.c_2.a(Boolean.FALSE);
        // Starts with no play request and enabled true.
        this.enabled = t7.c_2.a(Boolean.TRUE);
        this.isTrackPlaying = new AtomicBoolean(false);
        // Collection starts at construction, so flag changes made right after building the player
        // are seen.
        l7.h_2.B(this.scope, null, 0, new PlaybackStateCollector(this, null), 3);
    }

    @Override
    public final void disableBypass() {
        this.enabled.setValue(Boolean.TRUE);
    }

    @Override
    public final void enableBypass() {
        // Turning bypass on sets enabled to false; disableBypass sets it back to true.
        this.enabled.setValue(Boolean.FALSE);
    }

    @Override
    public final void start() {
        this.playRequested.setValue(Boolean.TRUE);
    }

    @Override
    public final void stop() {
        this.playRequested.setValue(Boolean.FALSE);
    }
}
