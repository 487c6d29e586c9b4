package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitSip.SIPDispatchRule, created from its default instance with fields unset.
 */
public final class SIPDispatchRule extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SIPDispatchRule() {
      super(LivekitSip.SIPDispatchRule.getDefaultInstance());
   }
}
