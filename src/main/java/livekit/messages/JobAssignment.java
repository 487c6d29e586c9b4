package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitAgent$JobAssignment;

/**
 * Builder seeded from the default LivekitAgent$JobAssignment, so its fields start at defaults.
 */
public final class JobAssignment extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public JobAssignment() {
      super(LivekitAgent$JobAssignment.DEFAULT_INSTANCE);
   }
}
