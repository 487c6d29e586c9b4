package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitAgent$JobStatusUpdate;

/**
 * Builder seeded from the default LivekitAgent$JobStatusUpdate, so no field is set at first.
 */
public final class JobStatusUpdate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public JobStatusUpdate() {
      super(LivekitAgent$JobStatusUpdate.DEFAULT_INSTANCE);
   }
}
