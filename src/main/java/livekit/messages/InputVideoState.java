package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitIngress.InputVideoState, with all fields at their
 * defaults.
 */
public final class InputVideoState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public InputVideoState() {
      super(LivekitIngress.InputVideoState.getDefaultInstance());
   }
}
