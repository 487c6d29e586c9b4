package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitModels$Codec;

/**
 * Builder seeded from the default LivekitModels$Codec. Fields stay unset until written.
 */
public final class Codec extends GeneratedMessageLite.Builder implements CodecOrBuilder {
   public Codec() {
      super(LivekitModels$Codec.DEFAULT_INSTANCE);
   }
}
