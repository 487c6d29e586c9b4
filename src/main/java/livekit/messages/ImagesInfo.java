package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitEgress$ImagesInfo;

/**
 * Builder seeded from the default LivekitEgress$ImagesInfo. No field is set at first.
 */
public final class ImagesInfo extends GeneratedMessageLite.Builder implements ImagesInfoOrBuilder {
   public ImagesInfo() {
      super(LivekitEgress$ImagesInfo.DEFAULT_INSTANCE);
   }
}
