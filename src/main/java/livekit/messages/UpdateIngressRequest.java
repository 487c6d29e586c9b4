package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitIngress.UpdateIngressRequest, created from its default instance with every
 * field unset.
 */
public final class UpdateIngressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public UpdateIngressRequest() {
      super(LivekitIngress.UpdateIngressRequest.getDefaultInstance());
   }
}
