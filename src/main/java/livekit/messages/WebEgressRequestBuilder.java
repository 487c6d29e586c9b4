package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$WebEgressRequest;

public final class WebEgressRequestBuilder extends x0_2 implements n2_2 {
    public WebEgressRequestBuilder() {
        // The only setup is handing WebEgressRequest's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitEgress$WebEgressRequest.DEFAULT_INSTANCE);
    }
}
