/*
 * Protobuf lite builder for LivekitSip.CreateSIPDispatchRuleRequest, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class CreateSIPDispatchRuleRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CreateSIPDispatchRuleRequestBuilder() {
        super(LivekitSip.CreateSIPDispatchRuleRequest.getDefaultInstance());
    }
}
