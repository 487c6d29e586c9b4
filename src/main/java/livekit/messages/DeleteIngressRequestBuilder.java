/*
 * Protobuf lite builder for LivekitIngress.DeleteIngressRequest, seeded with that message's
 * default instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DeleteIngressRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeleteIngressRequestBuilder() {
        super(LivekitIngress.DeleteIngressRequest.getDefaultInstance());
    }
}
