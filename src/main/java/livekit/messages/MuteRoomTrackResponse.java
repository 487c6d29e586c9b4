package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRoom.MuteRoomTrackResponse, so every field starts at its
 * default value.
 */
public final class MuteRoomTrackResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public MuteRoomTrackResponse() {
      super(LivekitRoom.MuteRoomTrackResponse.getDefaultInstance());
   }
}
