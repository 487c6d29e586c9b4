package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$RTCNodeMessage;

public final class RTCNodeMessageBuilder extends x0_2 implements n2_2 {
    public RTCNodeMessageBuilder() {
        // The only setup is handing RTCNodeMessage's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitInternal$RTCNodeMessage.DEFAULT_INSTANCE);
    }
}
