package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements SIPTrunkInfoOrBuilder, which extends MessageLiteOrBuilder, instead of implementing n2_2 directly.
 */
public final class SIPTrunkInfoBuilder extends GeneratedMessageLite.Builder implements SIPTrunkInfoOrBuilder {
    public SIPTrunkInfoBuilder() {
        super(LivekitSip.SIPTrunkInfo.getDefaultInstance());
    }
}
