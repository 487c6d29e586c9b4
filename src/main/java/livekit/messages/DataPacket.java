package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitModels.DataPacket, starting from its default instance with fields unset.
 */
public final class DataPacket extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public DataPacket() {
      super(LivekitModels.DataPacket.getDefaultInstance());
   }
}
