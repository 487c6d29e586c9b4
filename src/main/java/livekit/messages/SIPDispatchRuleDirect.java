package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitSip.SIPDispatchRuleDirect, created from the default instance with every field
 * unset.
 */
public final class SIPDispatchRuleDirect extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SIPDispatchRuleDirect() {
      super(LivekitSip.SIPDispatchRuleDirect.getDefaultInstance());
   }
}
