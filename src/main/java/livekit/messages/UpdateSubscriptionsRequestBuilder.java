package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRoom$UpdateSubscriptionsRequest;

public final class UpdateSubscriptionsRequestBuilder extends x0_2 implements n2_2 {
    public UpdateSubscriptionsRequestBuilder() {
        // The no-argument constructor passes UpdateSubscriptionsRequest's DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRoom$UpdateSubscriptionsRequest.DEFAULT_INSTANCE);
    }
}
