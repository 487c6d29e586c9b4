package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRoom.RoomParticipantIdentity, so all fields start at
 * their defaults.
 */
public final class RoomParticipantIdentity extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RoomParticipantIdentity() {
      super(LivekitRoom.RoomParticipantIdentity.getDefaultInstance());
   }
}
