package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitEgress.AutoParticipantEgress, starting from the default instance with no
 * field set.
 */
public final class AutoParticipantEgress extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AutoParticipantEgress() {
      super(LivekitEgress.AutoParticipantEgress.getDefaultInstance());
   }
}
