package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitIngress.InputAudioState, starting from the default instance with fields
 * unset.
 */
public final class InputAudioState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public InputAudioState() {
      super(LivekitIngress.InputAudioState.getDefaultInstance());
   }
}
