package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRoom$UpdateSubscriptionsResponse;

public final class UpdateSubscriptionsResponseBuilder extends x0_2 implements n2_2 {
    public UpdateSubscriptionsResponseBuilder() {
        // The no-argument constructor passes UpdateSubscriptionsResponse's DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitRoom$UpdateSubscriptionsResponse.DEFAULT_INSTANCE);
    }
}
