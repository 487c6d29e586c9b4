package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitAgent$AvailabilityRequest;

/**
 * Builder seeded from the default LivekitAgent$AvailabilityRequest, so every field begins at its
 * default.
 */
public final class AvailabilityRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AvailabilityRequest() {
      super(LivekitAgent$AvailabilityRequest.DEFAULT_INSTANCE);
   }
}
