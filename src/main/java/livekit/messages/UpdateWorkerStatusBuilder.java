package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitAgent$UpdateWorkerStatus;

public final class UpdateWorkerStatusBuilder extends x0_2 implements n2_2 {
    public UpdateWorkerStatusBuilder() {
        // The no-argument constructor passes the shared UpdateWorkerStatus DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitAgent$UpdateWorkerStatus.DEFAULT_INSTANCE);
    }
}
