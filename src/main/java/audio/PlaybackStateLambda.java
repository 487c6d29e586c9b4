/*
 * Coroutine step that reacts to each boolean pair it receives: when both values are true it starts
 * a looping silent AudioTrack, creating it on first use, and for any other pair it pauses that
 * track. isTrackPlaying is flipped by compare-and-set, so play and pause each run only on a real
 * change. The track is kept on the player after pausing and reused for the next play. Play and
 * pause are done while holding the track's monitor.
 */
package audio;

import ab.m1_2;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackStateLambda extends ai.h_2 implements Function2 {
    public Object latestState;
    public final AudioTrackPlayer $this_run;

    public PlaybackStateLambda(AudioTrackPlayer audioTrackPlayer, yh.e_2 continuation) {
        super(2, continuation);
        this.$this_run = audioTrackPlayer;
    }

    @Override
    public final yh.e_2 create(Object state, yh.e_2 continuation) {
        PlaybackStateLambda lambda = new PlaybackStateLambda(this.$this_run, continuation);
        lambda.latestState = state;
        return lambda;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Each emission gets a new lambda instance holding that pair, so instances never share
        // latestState.
        return ((PlaybackStateLambda) create((uh.j_2) state, (yh.e_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zh.a_2 coroutineSingletons = zh.a_2.COROUTINE_SUSPENDED;
        m1_2.X(result);
        uh.j_2 state = (uh.j_2) this.latestState;
        // state.a and state.b are cast to Boolean; any other type throws ClassCastException.
        boolean booleanValue = ((Boolean) state.a).booleanValue();
        boolean booleanValue2 = ((Boolean) state.b).booleanValue();
        AudioTrackPlayer audioTrackPlayer = this.$this_run;
        // Only true and true starts playback; true and false, false and true, or false and false
        // all take the pause path.
        if (booleanValue && booleanValue2) {
            // Two true-and-true pairs in a row call play() once, because the second
            // compare-and-set finds true and fails.
            if (audioTrackPlayer.isTrackPlaying.compareAndSet(false, true)) {
                AudioTrack audioTrack = audioTrackPlayer.audioTrack;
                if (audioTrack == null) {
                    // Static track that loops a short silent buffer
                    ByteBuffer allocateDirect = ByteBuffer.allocateDirect(0x140);
                    // PCM 16-bit, mono output, voice-communication usage, speech content, static
                    // transfer mode; in static mode the buffer size must hold exactly the data
                    // written below.
                    audioTrack = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(16000).setChannelMask(4).build()).setAudioAttributes(new AudioAttributes.Builder().setUsage(2).setContentType(1).build()).setBufferSizeInBytes(allocateDirect.capacity()).setTransferMode(0).setSessionId(0).build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(audioTrack, "Builder()\n            .s\u2026ATE)\n            .build()");
                    // Static tracks need their data written before play(); write mode 0 blocks
                    // until all 320 bytes are copied.
                    audioTrack.write(allocateDirect, allocateDirect.remaining(), 0);
                    // Frames 0 to 159 cover the whole buffer, and a loop count of -1 repeats it
                    // without end.
                    audioTrack.setLoopPoints(0, 159, -1);
                    audioTrackPlayer.audioTrack = audioTrack;
                }
                synchronized (audioTrack) {
                    // State 1 is AudioTrack.STATE_INITIALIZED; a track in any other state is not
                    // played.
                    if (audioTrack.getState() == 1) {
                        audioTrack.play();
                    } else {
                        zg.i_2.Companion.getClass();
                        if (v.i_2.a(2, 7) >= 0 && om.a_2.a() > 0) {
                            Object[] elements = new Object[0];
                            om.a_2.a.getClass();
                            ph.a_2.j(elements);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        else if (audioTrackPlayer.isTrackPlaying.compareAndSet(true, false)) {
            AudioTrack audioTrack = audioTrackPlayer.audioTrack;
            if (audioTrack != null) {
                synchronized (audioTrack) {
                    if (audioTrack.getState() == 1) {
                        // pause keeps the static data in place, so a later play() resumes the same
                        // loop without rewriting the buffer.
                        audioTrack.pause();
                    } else {
                        zg.i_2.Companion.getClass();
                        if (v.i_2.a(3, 7) >= 0 && om.a_2.a() > 0) {
                            Object[] elements = new Object[0];
                            om.a_2.a.getClass();
                            ph.a_2.d(elements);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
