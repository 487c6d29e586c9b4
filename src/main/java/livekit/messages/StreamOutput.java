package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitEgress.StreamOutput. Nothing is set until a field is
 * written.
 */
public final class StreamOutput extends GeneratedMessageLite.Builder implements StreamOutputOrBuilder {
   public StreamOutput() {
      super(LivekitEgress.StreamOutput.getDefaultInstance());
   }
}
