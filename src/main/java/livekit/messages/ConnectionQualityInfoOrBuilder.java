package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; ConnectionQualityInfoBuilder is the implementer shown here.
 */
public interface ConnectionQualityInfoOrBuilder extends n2_2 {
}
