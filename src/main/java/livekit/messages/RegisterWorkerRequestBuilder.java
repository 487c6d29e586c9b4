package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitAgent$RegisterWorkerRequest;

public final class RegisterWorkerRequestBuilder extends x0_2 implements n2_2 {
    public RegisterWorkerRequestBuilder() {
        // The only setup is handing RegisterWorkerRequest's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitAgent$RegisterWorkerRequest.DEFAULT_INSTANCE);
    }
}
