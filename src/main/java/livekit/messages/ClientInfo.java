package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitModels.ClientInfo, so all fields begin unset.
 */
public final class ClientInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ClientInfo() {
      super(LivekitModels.ClientInfo.getDefaultInstance());
   }
}
