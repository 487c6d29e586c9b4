package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitEgress.ListEgressRequest, created from the default instance with fields
 * unset.
 */
public final class ListEgressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListEgressRequest() {
      super(LivekitEgress.ListEgressRequest.getDefaultInstance());
   }
}
