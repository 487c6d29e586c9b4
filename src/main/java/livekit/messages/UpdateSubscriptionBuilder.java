package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$UpdateSubscription;

public final class UpdateSubscriptionBuilder extends x0_2 implements n2_2 {
    public UpdateSubscriptionBuilder() {
        // The only setup is handing UpdateSubscription's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitRtc$UpdateSubscription.DEFAULT_INSTANCE);
    }
}
