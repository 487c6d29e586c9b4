package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitSip.SIPParticipantDTMFInfo, starting from the default instance with all
 * fields at defaults.
 */
public final class SIPParticipantDTMFInfo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SIPParticipantDTMFInfo() {
      super(LivekitSip.SIPParticipantDTMFInfo.getDefaultInstance());
   }
}
