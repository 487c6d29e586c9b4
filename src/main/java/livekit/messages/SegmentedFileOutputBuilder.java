package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitEgress$SegmentedFileOutput;

/**
 * Implements SegmentedFileOutputOrBuilder, which extends n2_2, so this builder can be held as that
 * type.
 */
public final class SegmentedFileOutputBuilder extends x0_2 implements SegmentedFileOutputOrBuilder {
    public SegmentedFileOutputBuilder() {
        super(LivekitEgress$SegmentedFileOutput.DEFAULT_INSTANCE);
    }
}
