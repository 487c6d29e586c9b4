package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRtc$ReconnectResponse;

/**
 * Builder seeded from the default LivekitRtc$ReconnectResponse, so its fields start unset.
 */
public final class ReconnectResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ReconnectResponse() {
      super(LivekitRtc$ReconnectResponse.DEFAULT_INSTANCE);
   }
}
