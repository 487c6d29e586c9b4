package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements SegmentedFileOutputOrBuilder, which extends MessageLiteOrBuilder, so this builder can be held as that
 * type.
 */
public final class SegmentedFileOutputBuilder extends GeneratedMessageLite.Builder implements SegmentedFileOutputOrBuilder {
    public SegmentedFileOutputBuilder() {
        super(LivekitEgress.SegmentedFileOutput.getDefaultInstance());
    }
}
