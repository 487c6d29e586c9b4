package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$ParticipantEgressRequest;

public final class ParticipantEgressRequestBuilder extends x0_2 implements n2_2 {
    public ParticipantEgressRequestBuilder() {
        // The no-argument constructor passes the shared DEFAULT_INSTANCE of
        // ParticipantEgressRequest to the superclass.
        super(LivekitEgress$ParticipantEgressRequest.DEFAULT_INSTANCE);
    }
}
