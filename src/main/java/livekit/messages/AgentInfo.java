package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitAgent.AgentInfo, so no field is set at first.
 */
public final class AgentInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AgentInfo() {
      super(LivekitAgent.AgentInfo.getDefaultInstance());
   }
}
