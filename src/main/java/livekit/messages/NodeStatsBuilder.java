package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$NodeStats;

public final class NodeStatsBuilder extends x0_2 implements n2_2 {
    public NodeStatsBuilder() {
        // Every NodeStatsBuilder passes the same static NodeStats DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitInternal$NodeStats.DEFAULT_INSTANCE);
    }
}
