/*
 * Protobuf lite builder for LivekitEgress.WebEgressRequest, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class WebEgressRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WebEgressRequestBuilder() {
        super(LivekitEgress.WebEgressRequest.getDefaultInstance());
    }
}
