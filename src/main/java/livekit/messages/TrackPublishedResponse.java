package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitRtc.TrackPublishedResponse, so its fields start unset.
 */
public final class TrackPublishedResponse extends GeneratedMessageLite.Builder implements ProtocolMessageOrBuilder {
   public TrackPublishedResponse() {
      super(LivekitRtc.TrackPublishedResponse.getDefaultInstance());
   }
}
