package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members of its own; any n2_2 contract applies unchanged.
 */
public interface ProtocolMessageOrBuilder extends n2_2 {
}
