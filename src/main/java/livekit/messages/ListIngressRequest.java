package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder seeded from the default LivekitIngress.ListIngressRequest, so every field begins at its
 * default.
 */
public final class ListIngressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListIngressRequest() {
      super(LivekitIngress.ListIngressRequest.getDefaultInstance());
   }
}
