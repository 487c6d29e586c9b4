package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.JobAssignment, so its fields start at defaults.
 */
public final class JobAssignment extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public JobAssignment() {
      super(LivekitAgent.JobAssignment.getDefaultInstance());
   }
}
