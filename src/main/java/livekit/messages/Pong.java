package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRtc.Pong that starts from the default instance, so its fields are unset.
 */
public final class Pong extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public Pong() {
      super(LivekitRtc.Pong.getDefaultInstance());
   }
}
