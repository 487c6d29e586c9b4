package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitAgent$ServerMessage;

public final class ServerMessageBuilder extends x0_2 implements n2_2 {
    public ServerMessageBuilder() {
        // Every ServerMessageBuilder passes the same static ServerMessage DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitAgent$ServerMessage.DEFAULT_INSTANCE);
    }
}
