package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.AvailabilityResponse, so its fields start at their
 * defaults.
 */
public final class AvailabilityResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AvailabilityResponse() {
      super(LivekitAgent.AvailabilityResponse.getDefaultInstance());
   }
}
