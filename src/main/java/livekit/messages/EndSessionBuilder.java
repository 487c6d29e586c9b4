package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$EndSession;

public final class EndSessionBuilder extends x0_2 implements n2_2 {
    public EndSessionBuilder() {
        // Every EndSessionBuilder passes the same static EndSession DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitInternal$EndSession.DEFAULT_INSTANCE);
    }
}
