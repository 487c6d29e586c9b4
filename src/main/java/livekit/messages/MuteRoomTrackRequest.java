package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRoom.MuteRoomTrackRequest, starting from the default instance with all fields
 * at defaults.
 */
public final class MuteRoomTrackRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public MuteRoomTrackRequest() {
      super(LivekitRoom.MuteRoomTrackRequest.getDefaultInstance());
   }
}
