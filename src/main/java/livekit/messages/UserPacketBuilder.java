package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$UserPacket;

public final class UserPacketBuilder extends x0_2 implements n2_2 {
    public UserPacketBuilder() {
        // The constructor passes UserPacket's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitModels$UserPacket.DEFAULT_INSTANCE);
    }
}
