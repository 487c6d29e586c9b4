package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$UpdateLayoutRequest;

public final class UpdateLayoutRequestBuilder extends x0_2 implements n2_2 {
    public UpdateLayoutRequestBuilder() {
        // The only setup is handing UpdateLayoutRequest's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitEgress$UpdateLayoutRequest.DEFAULT_INSTANCE);
    }
}
