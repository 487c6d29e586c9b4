package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitSip$SIPParticipantInfo;

/**
 * Implements SIPParticipantInfoOrBuilder, which extends n2_2, instead of implementing n2_2
 * directly.
 */
public final class SIPParticipantInfoBuilder extends x0_2 implements SIPParticipantInfoOrBuilder {
    public SIPParticipantInfoBuilder() {
        super(LivekitSip$SIPParticipantInfo.DEFAULT_INSTANCE);
    }
}
