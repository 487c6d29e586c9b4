/*
 * Protobuf lite builder for LivekitRoom.UpdateSubscriptionsRequest, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateSubscriptionsRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateSubscriptionsRequestBuilder() {
        super(LivekitRoom.UpdateSubscriptionsRequest.getDefaultInstance());
    }
}
