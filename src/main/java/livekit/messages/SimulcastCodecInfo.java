package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder for LivekitModels.SimulcastCodecInfo, created from its default instance with all fields
 * unset.
 */
public final class SimulcastCodecInfo extends GeneratedMessageLite.Builder implements SimulcastCodecInfoOrBuilder {
   public SimulcastCodecInfo() {
      super(LivekitModels.SimulcastCodecInfo.getDefaultInstance());
   }
}
