package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitSip$SIPTrunkInfo;

/**
 * Implements SIPTrunkInfoOrBuilder, which extends n2_2, instead of implementing n2_2 directly.
 */
public final class SIPTrunkInfoBuilder extends x0_2 implements SIPTrunkInfoOrBuilder {
    public SIPTrunkInfoBuilder() {
        super(LivekitSip$SIPTrunkInfo.DEFAULT_INSTANCE);
    }
}
