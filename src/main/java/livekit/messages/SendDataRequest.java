package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRoom.SendDataRequest. Fields stay unset until written.
 */
public final class SendDataRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SendDataRequest() {
      super(LivekitRoom.SendDataRequest.getDefaultInstance());
   }
}
