package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitEgress$AutoParticipantEgress;

/**
 * Builder for LivekitEgress$AutoParticipantEgress, starting from the default instance with no
 * field set.
 */
public final class AutoParticipantEgress extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AutoParticipantEgress() {
      super(LivekitEgress$AutoParticipantEgress.DEFAULT_INSTANCE);
   }
}
