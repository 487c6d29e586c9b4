/*
 * Immutable record that ties one track's pipeline together: the track reader, decoder, renderer,
 * encoder and media target, the format the output should have, and the input and output track
 * indices.
 */
package transcode;

import android.media.MediaFormat;

import codec.Codec;

import media.MediaTarget;
import app.media.info.MediaTrackReader;

import render.FrameRenderer;

public final class TrackConfig {

    public final int inputTrack;

    public final int outputTrack;

    public final MediaFormat targetFormat;

    public final MediaTrackReader mediaTrackReader;

    public final Codec decoder;

    public final Codec encoder;

    public final FrameRenderer renderer;

    public final MediaTarget mediaTarget;

    /**
     * Parameters arrive in pipeline order with the two track indices last, which differs from the
     * field order, so callers must pass them in exactly this sequence.
     */
    public TrackConfig(MediaTrackReader mediaTrackReader, Codec decoder, FrameRenderer renderer, Codec encoder, MediaTarget mediaTarget, MediaFormat targetFormat, int inputTrack, int outputTrack) {
        this.inputTrack = inputTrack;
        this.outputTrack = outputTrack;
        this.targetFormat = targetFormat;
        this.mediaTrackReader = mediaTrackReader;
        this.decoder = decoder;
        this.encoder = encoder;
        this.renderer = renderer;
        this.mediaTarget = mediaTarget;
    }
}
