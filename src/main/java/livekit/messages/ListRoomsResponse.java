package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRoom$ListRoomsResponse;

/**
 * Builder seeded from the default LivekitRoom$ListRoomsResponse, with every field at its default.
 */
public final class ListRoomsResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListRoomsResponse() {
      super(LivekitRoom$ListRoomsResponse.DEFAULT_INSTANCE);
   }
}
