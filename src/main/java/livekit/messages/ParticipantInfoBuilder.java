package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements ParticipantInfoOrBuilder, which extends MessageLiteOrBuilder, instead of implementing n2_2 directly.
 */
public final class ParticipantInfoBuilder extends GeneratedMessageLite.Builder implements ParticipantInfoOrBuilder {
    public ParticipantInfoBuilder() {
        super(LivekitModels.ParticipantInfo.getDefaultInstance());
    }
}
