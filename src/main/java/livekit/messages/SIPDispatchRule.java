package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitSip$SIPDispatchRule;

/**
 * Builder for LivekitSip$SIPDispatchRule, created from its default instance with fields unset.
 */
public final class SIPDispatchRule extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SIPDispatchRule() {
      super(LivekitSip$SIPDispatchRule.DEFAULT_INSTANCE);
   }
}
