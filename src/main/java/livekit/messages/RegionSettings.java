package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRtc$RegionSettings;

/**
 * Builder for LivekitRtc$RegionSettings, created from its default instance with all fields unset.
 */
public final class RegionSettings extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RegionSettings() {
      super(LivekitRtc$RegionSettings.DEFAULT_INSTANCE);
   }
}
