package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitSip.SIPDispatchRuleIndividual, created from its default instance with every
 * field unset.
 */
public final class SIPDispatchRuleIndividual extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SIPDispatchRuleIndividual() {
      super(LivekitSip.SIPDispatchRuleIndividual.getDefaultInstance());
   }
}
