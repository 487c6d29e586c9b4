package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRoom.RoomEgress. Fields stay unset until written.
 */
public final class RoomEgress extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RoomEgress() {
      super(LivekitRoom.RoomEgress.getDefaultInstance());
   }
}
