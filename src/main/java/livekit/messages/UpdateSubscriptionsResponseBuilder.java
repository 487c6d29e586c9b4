/*
 * Protobuf lite builder for LivekitRoom.UpdateSubscriptionsResponse, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateSubscriptionsResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateSubscriptionsResponseBuilder() {
        super(LivekitRoom.UpdateSubscriptionsResponse.getDefaultInstance());
    }
}
