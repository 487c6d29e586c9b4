package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.AvailabilityRequest, so every field begins at its
 * default.
 */
public final class AvailabilityRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AvailabilityRequest() {
      super(LivekitAgent.AvailabilityRequest.getDefaultInstance());
   }
}
