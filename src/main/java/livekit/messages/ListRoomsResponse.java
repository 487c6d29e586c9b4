package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRoom.ListRoomsResponse, with every field at its default.
 */
public final class ListRoomsResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListRoomsResponse() {
      super(LivekitRoom.ListRoomsResponse.getDefaultInstance());
   }
}
