package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitRtc$TrackPublishedResponse;

/**
 * Builder seeded from the default LivekitRtc$TrackPublishedResponse, so its fields start unset.
 */
public final class TrackPublishedResponse extends GeneratedMessageLite.Builder implements ProtocolMessageOrBuilder {
   public TrackPublishedResponse() {
      super(LivekitRtc$TrackPublishedResponse.DEFAULT_INSTANCE);
   }
}
