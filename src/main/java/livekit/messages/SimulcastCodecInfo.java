package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitModels$SimulcastCodecInfo;

/**
 * Builder for LivekitModels$SimulcastCodecInfo, created from its default instance with all fields
 * unset.
 */
public final class SimulcastCodecInfo extends GeneratedMessageLite.Builder implements SimulcastCodecInfoOrBuilder {
   public SimulcastCodecInfo() {
      super(LivekitModels$SimulcastCodecInfo.DEFAULT_INSTANCE);
   }
}
