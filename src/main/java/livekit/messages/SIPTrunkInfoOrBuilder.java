package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; SIPTrunkInfoBuilder is the implementer shown here.
 */
public interface SIPTrunkInfoOrBuilder extends n2_2 {
}
