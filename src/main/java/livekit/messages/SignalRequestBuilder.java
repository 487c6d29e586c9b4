package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$SignalRequest;

public final class SignalRequestBuilder extends x0_2 implements n2_2 {
    public SignalRequestBuilder() {
        // All SignalRequestBuilder instances pass one shared SignalRequest DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRtc$SignalRequest.DEFAULT_INSTANCE);
    }
}
