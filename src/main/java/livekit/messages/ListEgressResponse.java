package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitEgress.ListEgressResponse, starting from the default instance with every
 * field unset.
 */
public final class ListEgressResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListEgressResponse() {
      super(LivekitEgress.ListEgressResponse.getDefaultInstance());
   }
}
