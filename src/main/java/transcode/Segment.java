package transcode;

import androidx.emoji2.text.w;

import java.util.List;

public final class Segment {

    public final List inputs;

    public final List outputs;

    public final w timeRange;

    /**
     * The only non-final field, so the index can be reassigned after construction.
     */
    public int index;

    public Segment(int index, List inputs, List outputs, w timeRange) {
        this.index = index;
        this.inputs = inputs;
        this.outputs = outputs;
        // fall back to a default range when none is given
        this.timeRange = timeRange == null ? new w(0L, Long.MAX_VALUE) : timeRange;
    }
}
