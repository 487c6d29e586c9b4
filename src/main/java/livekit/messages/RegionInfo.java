package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitRtc$RegionInfo;

/**
 * Builder for LivekitRtc$RegionInfo that starts from the default instance with nothing set.
 */
public final class RegionInfo extends GeneratedMessageLite.Builder implements RegionInfoOrBuilder {
   public RegionInfo() {
      super(LivekitRtc$RegionInfo.DEFAULT_INSTANCE);
   }
}
