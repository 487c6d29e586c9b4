package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitEgress.TrackCompositeEgressRequest, created from the default instance so that
 * every field starts unset.
 */
public final class TrackCompositeEgressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public TrackCompositeEgressRequest() {
      super(LivekitEgress.TrackCompositeEgressRequest.getDefaultInstance());
   }
}
