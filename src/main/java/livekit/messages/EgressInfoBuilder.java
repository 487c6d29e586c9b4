package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements EgressInfoOrBuilder, which extends MessageLiteOrBuilder, so this builder can be held as that type.
 */
public final class EgressInfoBuilder extends GeneratedMessageLite.Builder implements EgressInfoOrBuilder {
    public EgressInfoBuilder() {
        super(LivekitEgress.EgressInfo.getDefaultInstance());
    }
}
