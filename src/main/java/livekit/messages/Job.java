package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.Job, so all fields start at their defaults.
 */
public final class Job extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public Job() {
      super(LivekitAgent.Job.getDefaultInstance());
   }
}
