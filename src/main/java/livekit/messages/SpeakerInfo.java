package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitModels$SpeakerInfo;

/**
 * Builder for LivekitModels$SpeakerInfo, starting from the default instance with fields unset.
 */
public final class SpeakerInfo extends GeneratedMessageLite.Builder implements SpeakerInfoOrBuilder {
   public SpeakerInfo() {
      super(LivekitModels$SpeakerInfo.DEFAULT_INSTANCE);
   }
}
