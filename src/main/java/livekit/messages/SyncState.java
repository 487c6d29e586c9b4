package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitRtc.SyncState, so fields begin unset.
 */
public final class SyncState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SyncState() {
      super(LivekitRtc.SyncState.getDefaultInstance());
   }
}
