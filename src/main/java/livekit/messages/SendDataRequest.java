package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRoom$SendDataRequest;

/**
 * Builder seeded from the default LivekitRoom$SendDataRequest. Fields stay unset until written.
 */
public final class SendDataRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SendDataRequest() {
      super(LivekitRoom$SendDataRequest.DEFAULT_INSTANCE);
   }
}
