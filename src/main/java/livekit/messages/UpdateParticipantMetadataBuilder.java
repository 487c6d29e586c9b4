package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$UpdateParticipantMetadata;

public final class UpdateParticipantMetadataBuilder extends x0_2 implements n2_2 {
    public UpdateParticipantMetadataBuilder() {
        // The only setup is handing UpdateParticipantMetadata's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitRtc$UpdateParticipantMetadata.DEFAULT_INSTANCE);
    }
}
