package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRoom$RoomParticipantIdentity;

/**
 * Builder seeded from the default LivekitRoom$RoomParticipantIdentity, so all fields start at
 * their defaults.
 */
public final class RoomParticipantIdentity extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RoomParticipantIdentity() {
      super(LivekitRoom$RoomParticipantIdentity.DEFAULT_INSTANCE);
   }
}
