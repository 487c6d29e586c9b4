package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$TrackUnpublishedResponse;

public final class TrackUnpublishedResponseBuilder extends x0_2 implements n2_2 {
    public TrackUnpublishedResponseBuilder() {
        // The no-argument constructor passes the shared TrackUnpublishedResponse DEFAULT_INSTANCE
        // to the superclass.
        super(LivekitRtc$TrackUnpublishedResponse.DEFAULT_INSTANCE);
    }
}
