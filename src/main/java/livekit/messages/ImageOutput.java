package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitEgress$ImageOutput;

/**
 * Builder for LivekitEgress$ImageOutput, starting from its default instance with every field
 * unset.
 */
public final class ImageOutput extends GeneratedMessageLite.Builder implements ImageOutputOrBuilder {
   public ImageOutput() {
      super(LivekitEgress$ImageOutput.DEFAULT_INSTANCE);
   }
}
