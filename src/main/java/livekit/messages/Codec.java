package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitModels.Codec. Fields stay unset until written.
 */
public final class Codec extends GeneratedMessageLite.Builder implements CodecOrBuilder {
   public Codec() {
      super(LivekitModels.Codec.getDefaultInstance());
   }
}
