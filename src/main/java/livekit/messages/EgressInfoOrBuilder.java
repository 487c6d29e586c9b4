package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; EgressInfoBuilder is the implementer shown here.
 */
public interface EgressInfoOrBuilder extends n2_2 {
}
