package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRoom$MuteRoomTrackResponse;

/**
 * Builder seeded from the default LivekitRoom$MuteRoomTrackResponse, so every field starts at its
 * default value.
 */
public final class MuteRoomTrackResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public MuteRoomTrackResponse() {
      super(LivekitRoom$MuteRoomTrackResponse.DEFAULT_INSTANCE);
   }
}
