package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements SIPParticipantInfoOrBuilder, which extends MessageLiteOrBuilder, instead of implementing n2_2
 * directly.
 */
public final class SIPParticipantInfoBuilder extends GeneratedMessageLite.Builder implements SIPParticipantInfoOrBuilder {
    public SIPParticipantInfoBuilder() {
        super(LivekitSip.SIPParticipantInfo.getDefaultInstance());
    }
}
