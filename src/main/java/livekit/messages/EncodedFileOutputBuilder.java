package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The implemented interface is MessageLiteOrBuilder, and the superclass gets EncodedFileOutput's
 * DEFAULT_INSTANCE.
 */
public final class EncodedFileOutputBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EncodedFileOutputBuilder() {
        super(LivekitEgress.EncodedFileOutput.getDefaultInstance());
    }
}
