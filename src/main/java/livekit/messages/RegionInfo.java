package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder for LivekitRtc.RegionInfo that starts from the default instance with nothing set.
 */
public final class RegionInfo extends GeneratedMessageLite.Builder implements RegionInfoOrBuilder {
   public RegionInfo() {
      super(LivekitRtc.RegionInfo.getDefaultInstance());
   }
}
