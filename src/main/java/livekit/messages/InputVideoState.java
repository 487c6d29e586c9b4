package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitIngress$InputVideoState;

/**
 * Builder seeded from the default LivekitIngress$InputVideoState, with all fields at their
 * defaults.
 */
public final class InputVideoState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public InputVideoState() {
      super(LivekitIngress$InputVideoState.DEFAULT_INSTANCE);
   }
}
