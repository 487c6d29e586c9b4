package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitEgress.TrackEgressRequest, so all fields start at their
 * defaults.
 */
public final class TrackEgressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public TrackEgressRequest() {
      super(LivekitEgress.TrackEgressRequest.getDefaultInstance());
   }
}
