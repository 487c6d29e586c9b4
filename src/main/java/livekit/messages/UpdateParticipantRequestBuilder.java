/*
 * Protobuf lite builder for LivekitRoom.UpdateParticipantRequest, seeded with that message's
 * default instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateParticipantRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateParticipantRequestBuilder() {
        super(LivekitRoom.UpdateParticipantRequest.getDefaultInstance());
    }
}
