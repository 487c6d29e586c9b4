package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$UpdateVideoLayers;

public final class UpdateVideoLayersBuilder extends x0_2 implements n2_2 {
    public UpdateVideoLayersBuilder() {
        // The no-argument constructor passes the shared UpdateVideoLayers DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRtc$UpdateVideoLayers.DEFAULT_INSTANCE);
    }
}
