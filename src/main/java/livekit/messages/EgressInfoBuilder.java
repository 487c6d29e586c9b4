package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitEgress$EgressInfo;

/**
 * Implements EgressInfoOrBuilder, which extends n2_2, so this builder can be held as that type.
 */
public final class EgressInfoBuilder extends x0_2 implements EgressInfoOrBuilder {
    public EgressInfoBuilder() {
        super(LivekitEgress$EgressInfo.DEFAULT_INSTANCE);
    }
}
