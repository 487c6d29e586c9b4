package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitRtc.SubscriptionPermissionUpdate, created from the default instance so all
 * fields begin unset.
 */
public final class SubscriptionPermissionUpdate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SubscriptionPermissionUpdate() {
      super(LivekitRtc.SubscriptionPermissionUpdate.getDefaultInstance());
   }
}
