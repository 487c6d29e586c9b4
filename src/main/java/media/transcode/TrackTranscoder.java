/*
 * Holds the state shared by track transcoders: the track reader, encoder and decoder codecs, sink,
 * source and output format, while subclasses supply frame processing and start and stop. The
 * constructor reads the track's durationUs from the reader and copies it into the output format
 * when one is given. It then trims durationUs using the long fields a and b of the reader's range,
 * rejecting the case where b is below a. skipToEndOfTrack lets a caller drain this track's
 * remaining samples, and the two finish methods stop the encoder and the decoder separately.
 */
package media.transcode;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.emoji2.text.w;

import app.media.info.MediaTrackReader;
import app.media.info.TrackSink;

import codec.Codec;

import media.error.TranscodeException;

import media.render.TrackSource;

public abstract class TrackTranscoder {
    public boolean finished;
    public float rate;
    /**
     * Duration of the part of the track that lies inside the range, in microseconds.
     */
    public long durationUs;
    public final MediaTrackReader extractor;
    public final int trackIndex;
    public int index;
    public final TrackSink sink;
    public MediaFormat outputFormat;
    public final TrackSource source;
    public final Codec encoder;
    public final Codec decoder;
    public final w range;

    public TrackTranscoder(
            int trackIndex,
            int index,
            MediaFormat mediaFormat,
            Codec encoder,
            Codec decoder,
            MediaTrackReader mediaTrackReader,
            TrackSink sink,
            TrackSource source) {
        // Starts at -1, so a track without a durationUs key carries a negative value through the
        // trimming below; with a = 0 and b >= 0 it ends at -1.
        this.durationUs = -1L;
        this.extractor = mediaTrackReader;
        this.trackIndex = trackIndex;
        this.index = index;
        this.sink = sink;
        this.outputFormat = mediaFormat;
        this.source = source;
        this.encoder = encoder;
        this.decoder = decoder;
        this.range = mediaTrackReader.range;
        MediaFormat trackFormat = mediaTrackReader.trackFormat(trackIndex);
        if (trackFormat.containsKey("durationUs")) {
            long trackDurationUs = trackFormat.getLong("durationUs");
            this.durationUs = trackDurationUs;
            MediaFormat targetFormat = this.outputFormat;
            if (targetFormat != null) {
                // The output format receives the full track duration, not the range-trimmed value
                // later stored in this.durationUs.
                targetFormat.setLong("durationUs", trackDurationUs);
            }
        }
        w selection = this.range;
        long rangeEnd = selection.b;
        long rangeStart = selection.a;
        if (rangeEnd < rangeStart) {
            throw new IllegalArgumentException("Range end should be greater than range start");
        }
        // Clamp the duration to the range end, then make it relative to the range start.
        long clampedDurationUs = Math.min(this.durationUs, rangeEnd);
        this.durationUs = clampedDurationUs;
        // Example: a 10,000,000 us track with a = 2,000,000 and b = 8,000,000 gives min =
        // 8,000,000 and a final durationUs of 6,000,000.
        this.durationUs = clampedDurationUs - rangeStart;
    }

    // Advances past this track's samples until the extractor reaches end of stream or another track's sample comes up.
    public final void skipToEndOfTrack() {
        while (true) {
            MediaTrackReader mediaTrackReader = this.extractor;
            // The track check runs before advance, so a sample belonging to another track stays
            // current for the caller instead of being skipped.
            if (mediaTrackReader.extractor.getSampleTrackIndex() != this.trackIndex) {
                return;
            }
            MediaExtractor mediaExtractor = mediaTrackReader.extractor;
            if (!mediaExtractor.advance()) {
                return;
            }
        }
    }

    public void finishPrimary() throws TranscodeException {
        this.encoder.stop();
    }

    public void finishSecondary() throws TranscodeException {
        this.decoder.stop();
    }

    public abstract int processNextFrame() throws TranscodeException;

    public abstract void start() throws TranscodeException;

    public abstract void stop();
}
