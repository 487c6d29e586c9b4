package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRoom$MuteRoomTrackRequest;

/**
 * Builder for LivekitRoom$MuteRoomTrackRequest, starting from the default instance with all fields
 * at defaults.
 */
public final class MuteRoomTrackRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public MuteRoomTrackRequest() {
      super(LivekitRoom$MuteRoomTrackRequest.DEFAULT_INSTANCE);
   }
}
