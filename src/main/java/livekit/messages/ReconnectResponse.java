package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRtc.ReconnectResponse, so its fields start unset.
 */
public final class ReconnectResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ReconnectResponse() {
      super(LivekitRtc.ReconnectResponse.getDefaultInstance());
   }
}
