package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitEgress.AutoTrackEgress, so its fields begin unset.
 */
public final class AutoTrackEgress extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AutoTrackEgress() {
      super(LivekitEgress.AutoTrackEgress.getDefaultInstance());
   }
}
