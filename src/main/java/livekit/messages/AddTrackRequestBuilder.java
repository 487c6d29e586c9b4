package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$AddTrackRequest;

public final class AddTrackRequestBuilder extends x0_2 implements n2_2 {
    public AddTrackRequestBuilder() {
        // The no-argument constructor passes the shared AddTrackRequest DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRtc$AddTrackRequest.DEFAULT_INSTANCE);
    }
}
