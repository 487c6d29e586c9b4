package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitRtc$SubscriptionPermissionUpdate;

/**
 * Builder for LivekitRtc$SubscriptionPermissionUpdate, created from the default instance so all
 * fields begin unset.
 */
public final class SubscriptionPermissionUpdate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SubscriptionPermissionUpdate() {
      super(LivekitRtc$SubscriptionPermissionUpdate.DEFAULT_INSTANCE);
   }
}
