package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitEgress$StreamOutput;

/**
 * Builder seeded from the default LivekitEgress$StreamOutput. Nothing is set until a field is
 * written.
 */
public final class StreamOutput extends GeneratedMessageLite.Builder implements StreamOutputOrBuilder {
   public StreamOutput() {
      super(LivekitEgress$StreamOutput.DEFAULT_INSTANCE);
   }
}
