package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRoom$UpdateParticipantRequest;

public final class UpdateParticipantRequestBuilder extends x0_2 implements n2_2 {
    public UpdateParticipantRequestBuilder() {
        // The constructor passes UpdateParticipantRequest's shared DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRoom$UpdateParticipantRequest.DEFAULT_INSTANCE);
    }
}
