package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitEgress$EncodedFileOutput;

/**
 * The implemented interface is ExtraMessageOrBuilder, and the superclass gets EncodedFileOutput's
 * DEFAULT_INSTANCE.
 */
public final class EncodedFileOutputBuilder extends x0_2 implements ExtraMessageOrBuilder {
    public EncodedFileOutputBuilder() {
        super(LivekitEgress$EncodedFileOutput.DEFAULT_INSTANCE);
    }
}
