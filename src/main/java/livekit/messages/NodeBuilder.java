package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$Node;

public final class NodeBuilder extends x0_2 implements n2_2 {
    public NodeBuilder() {
        // The constructor passes Node's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitInternal$Node.DEFAULT_INSTANCE);
    }
}
