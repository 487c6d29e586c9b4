package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitSip$CreateSIPParticipantRequest;

public final class CreateSIPParticipantRequestBuilder extends x0_2 implements n2_2 {
    public CreateSIPParticipantRequestBuilder() {
        // Every CreateSIPParticipantRequestBuilder passes the same static
        // CreateSIPParticipantRequest DEFAULT_INSTANCE to the superclass.
        super(LivekitSip$CreateSIPParticipantRequest.DEFAULT_INSTANCE);
    }
}
