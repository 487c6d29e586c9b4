package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; SegmentedFileOutputBuilder is the implementer shown here.
 */
public interface SegmentedFileOutputOrBuilder extends n2_2 {
}
