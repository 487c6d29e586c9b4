package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitEgress.AliOSSUpload, starting from its default instance with fields unset.
 */
public final class AliOSSUpload extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AliOSSUpload() {
      super(LivekitEgress.AliOSSUpload.getDefaultInstance());
   }
}
