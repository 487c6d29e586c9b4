package livekit.messages;

import livekit.LivekitRoom;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRoom.RemoveParticipantResponse, starting from the default instance with every
 * field unset.
 */
public final class RemoveParticipantResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RemoveParticipantResponse() {
      super(LivekitRoom.RemoveParticipantResponse.getDefaultInstance());
   }
}
