package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$TrickleRequest;

public final class TrickleRequestBuilder extends x0_2 implements n2_2 {
    public TrickleRequestBuilder() {
        // The constructor passes TrickleRequest's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitRtc$TrickleRequest.DEFAULT_INSTANCE);
    }
}
