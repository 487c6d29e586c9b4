package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$SignalResponse;

public final class SignalResponseBuilder extends x0_2 implements n2_2 {
    public SignalResponseBuilder() {
        // Every SignalResponseBuilder passes the same static SignalResponse DEFAULT_INSTANCE to
        // the superclass.
        super(LivekitRtc$SignalResponse.DEFAULT_INSTANCE);
    }
}
