package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitAgent$RegisterWorkerResponse;

public final class RegisterWorkerResponseBuilder extends x0_2 implements n2_2 {
    public RegisterWorkerResponseBuilder() {
        // The no-argument constructor passes the shared RegisterWorkerResponse DEFAULT_INSTANCE to
        // the superclass.
        super(LivekitAgent$RegisterWorkerResponse.DEFAULT_INSTANCE);
    }
}
