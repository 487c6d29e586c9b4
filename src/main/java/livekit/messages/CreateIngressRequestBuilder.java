/*
 * Protobuf lite builder for LivekitIngress.CreateIngressRequest, seeded with that message's
 * default instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class CreateIngressRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CreateIngressRequestBuilder() {
        super(LivekitIngress.CreateIngressRequest.getDefaultInstance());
    }
}
