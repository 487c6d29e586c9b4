package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.GeneratedMessageLite;

/**
 * The implemented interface is ExtraMessageOrBuilder, and the superclass gets EncodedFileOutput's
 * DEFAULT_INSTANCE.
 */
public final class EncodedFileOutputBuilder extends GeneratedMessageLite.Builder implements ExtraMessageOrBuilder {
    public EncodedFileOutputBuilder() {
        super(LivekitEgress.EncodedFileOutput.getDefaultInstance());
    }
}
