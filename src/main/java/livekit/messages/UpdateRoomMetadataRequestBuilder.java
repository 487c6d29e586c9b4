/*
 * Protobuf lite builder for LivekitRoom.UpdateRoomMetadataRequest, seeded with that message's
 * default instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateRoomMetadataRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateRoomMetadataRequestBuilder() {
        super(LivekitRoom.UpdateRoomMetadataRequest.getDefaultInstance());
    }
}
