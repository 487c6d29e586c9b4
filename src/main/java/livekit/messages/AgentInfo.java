package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitAgent$AgentInfo;

/**
 * Builder seeded from the default LivekitAgent$AgentInfo, so no field is set at first.
 */
public final class AgentInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AgentInfo() {
      super(LivekitAgent$AgentInfo.DEFAULT_INSTANCE);
   }
}
