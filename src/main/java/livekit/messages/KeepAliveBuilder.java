package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$KeepAlive;

public final class KeepAliveBuilder extends x0_2 implements n2_2 {
    public KeepAliveBuilder() {
        // Every KeepAliveBuilder passes the same static KeepAlive DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitInternal$KeepAlive.DEFAULT_INSTANCE);
    }
}
