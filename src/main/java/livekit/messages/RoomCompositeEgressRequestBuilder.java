package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$RoomCompositeEgressRequest;

public final class RoomCompositeEgressRequestBuilder extends x0_2 implements n2_2 {
    public RoomCompositeEgressRequestBuilder() {
        // The constructor passes RoomCompositeEgressRequest's shared DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitEgress$RoomCompositeEgressRequest.DEFAULT_INSTANCE);
    }
}
