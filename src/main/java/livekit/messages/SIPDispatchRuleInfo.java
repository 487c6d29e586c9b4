package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder for LivekitSip.SIPDispatchRuleInfo, starting from the default instance with every field
 * unset.
 */
public final class SIPDispatchRuleInfo extends GeneratedMessageLite.Builder implements SIPDispatchRuleInfoOrBuilder {
   public SIPDispatchRuleInfo() {
      super(LivekitSip.SIPDispatchRuleInfo.getDefaultInstance());
   }
}
