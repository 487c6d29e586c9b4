package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRtc.RegionSettings, created from its default instance with all fields unset.
 */
public final class RegionSettings extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RegionSettings() {
      super(LivekitRtc.RegionSettings.getDefaultInstance());
   }
}
