package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder for LivekitEgress.ImageOutput, starting from its default instance with every field
 * unset.
 */
public final class ImageOutput extends GeneratedMessageLite.Builder implements ImageOutputOrBuilder {
   public ImageOutput() {
      super(LivekitEgress.ImageOutput.getDefaultInstance());
   }
}
