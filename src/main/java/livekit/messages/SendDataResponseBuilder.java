package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRoom$SendDataResponse;

public final class SendDataResponseBuilder extends x0_2 implements n2_2 {
    public SendDataResponseBuilder() {
        // The only setup is handing SendDataResponse's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitRoom$SendDataResponse.DEFAULT_INSTANCE);
    }
}
