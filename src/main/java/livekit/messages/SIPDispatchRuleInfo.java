package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitSip$SIPDispatchRuleInfo;

/**
 * Builder for LivekitSip$SIPDispatchRuleInfo, starting from the default instance with every field
 * unset.
 */
public final class SIPDispatchRuleInfo extends GeneratedMessageLite.Builder implements SIPDispatchRuleInfoOrBuilder {
   public SIPDispatchRuleInfo() {
      super(LivekitSip$SIPDispatchRuleInfo.DEFAULT_INSTANCE);
   }
}
