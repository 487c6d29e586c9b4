package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; SimulcastCodecBuilder is the implementer shown here.
 */
public interface SimulcastCodecOrBuilder extends n2_2 {
}
