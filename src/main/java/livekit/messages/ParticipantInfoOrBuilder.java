package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; ParticipantInfoBuilder is the implementer shown here.
 */
public interface ParticipantInfoOrBuilder extends n2_2 {
}
