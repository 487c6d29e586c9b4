package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitEgress.ImagesInfo. No field is set at first.
 */
public final class ImagesInfo extends GeneratedMessageLite.Builder implements ImagesInfoOrBuilder {
   public ImagesInfo() {
      super(LivekitEgress.ImagesInfo.getDefaultInstance());
   }
}
