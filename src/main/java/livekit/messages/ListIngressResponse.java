package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitIngress.ListIngressResponse, so every field begins at its
 * default.
 */
public final class ListIngressResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListIngressResponse() {
      super(LivekitIngress.ListIngressResponse.getDefaultInstance());
   }
}
