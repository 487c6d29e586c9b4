package livekit.messages;

import com.google.protobuf.n2_2;

/**
 * Adds no members; TrackInfoBuilder implements it, so both share the n2_2 contract.
 */
public interface TrackInfoOrBuilder extends n2_2 {
}
