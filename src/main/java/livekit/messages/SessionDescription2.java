package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRtc.SessionDescription, even though this class name ends in 2.
 */
public final class SessionDescription2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SessionDescription2() {
      super(LivekitRtc.SessionDescription.getDefaultInstance());
   }
}
