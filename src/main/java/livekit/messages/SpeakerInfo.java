package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder for LivekitModels.SpeakerInfo, starting from the default instance with fields unset.
 */
public final class SpeakerInfo extends GeneratedMessageLite.Builder implements SpeakerInfoOrBuilder {
   public SpeakerInfo() {
      super(LivekitModels.SpeakerInfo.getDefaultInstance());
   }
}
