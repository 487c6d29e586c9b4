package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitSip$CreateSIPDispatchRuleRequest;

public final class CreateSIPDispatchRuleRequestBuilder extends x0_2 implements n2_2 {
    public CreateSIPDispatchRuleRequestBuilder() {
        // The constructor passes CreateSIPDispatchRuleRequest's shared DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitSip$CreateSIPDispatchRuleRequest.DEFAULT_INSTANCE);
    }
}
