package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRtc.SubscriptionPermission, so every field starts at its
 * default value.
 */
public final class SubscriptionPermission extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SubscriptionPermission() {
      super(LivekitRtc.SubscriptionPermission.getDefaultInstance());
   }
}
