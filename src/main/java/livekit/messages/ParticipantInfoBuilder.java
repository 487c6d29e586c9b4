package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitModels$ParticipantInfo;

/**
 * Implements ParticipantInfoOrBuilder, which extends n2_2, instead of implementing n2_2 directly.
 */
public final class ParticipantInfoBuilder extends x0_2 implements ParticipantInfoOrBuilder {
    public ParticipantInfoBuilder() {
        super(LivekitModels$ParticipantInfo.DEFAULT_INSTANCE);
    }
}
