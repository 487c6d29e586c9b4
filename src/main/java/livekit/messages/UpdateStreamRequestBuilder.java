/*
 * Protobuf lite builder for LivekitEgress.UpdateStreamRequest, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateStreamRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateStreamRequestBuilder() {
        super(LivekitEgress.UpdateStreamRequest.getDefaultInstance());
    }
}
