package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; SIPParticipantInfoBuilder is the implementer shown here.
 */
public interface SIPParticipantInfoOrBuilder extends n2_2 {
}
