package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.JobStatusUpdate, so no field is set at first.
 */
public final class JobStatusUpdate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public JobStatusUpdate() {
      super(LivekitAgent.JobStatusUpdate.getDefaultInstance());
   }
}
