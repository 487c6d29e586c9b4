package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitModels.ServerInfo, starting from the default instance with no fields set.
 */
public final class ServerInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ServerInfo() {
      super(LivekitModels.ServerInfo.getDefaultInstance());
   }
}
