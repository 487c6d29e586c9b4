package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitIngress$CreateIngressRequest;

public final class CreateIngressRequestBuilder extends x0_2 implements n2_2 {
    public CreateIngressRequestBuilder() {
        // The only setup is handing CreateIngressRequest's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitIngress$CreateIngressRequest.DEFAULT_INSTANCE);
    }
}
