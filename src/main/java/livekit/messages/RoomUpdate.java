package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRtc.RoomUpdate, created from the default instance with no field set.
 */
public final class RoomUpdate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RoomUpdate() {
      super(LivekitRtc.RoomUpdate.getDefaultInstance());
   }
}
