package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitAgent$WorkerMessage;

public final class WorkerMessageBuilder extends x0_2 implements n2_2 {
    public WorkerMessageBuilder() {
        // The only setup is handing WorkerMessage's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitAgent$WorkerMessage.DEFAULT_INSTANCE);
    }
}
