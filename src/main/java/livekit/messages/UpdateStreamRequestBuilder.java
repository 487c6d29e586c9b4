package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$UpdateStreamRequest;

public final class UpdateStreamRequestBuilder extends x0_2 implements n2_2 {
    public UpdateStreamRequestBuilder() {
        // The no-argument constructor passes UpdateStreamRequest's DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitEgress$UpdateStreamRequest.DEFAULT_INSTANCE);
    }
}
