package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitIngress$InputAudioState;

/**
 * Builder for LivekitIngress$InputAudioState, starting from the default instance with fields
 * unset.
 */
public final class InputAudioState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public InputAudioState() {
      super(LivekitIngress$InputAudioState.DEFAULT_INSTANCE);
   }
}
