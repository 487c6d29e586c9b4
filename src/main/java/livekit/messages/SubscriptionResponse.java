package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRtc.SubscriptionResponse, so all of its fields begin
 * unset.
 */
public final class SubscriptionResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SubscriptionResponse() {
      super(LivekitRtc.SubscriptionResponse.getDefaultInstance());
   }
}
