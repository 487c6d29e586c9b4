package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitModels$ClientInfo;

/**
 * Builder seeded from the default LivekitModels$ClientInfo, so all fields begin unset.
 */
public final class ClientInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ClientInfo() {
      super(LivekitModels$ClientInfo.DEFAULT_INSTANCE);
   }
}
