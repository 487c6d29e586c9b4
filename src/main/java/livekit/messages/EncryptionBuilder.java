package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$Encryption;

public final class EncryptionBuilder extends x0_2 implements n2_2 {
    public EncryptionBuilder() {
        // The constructor passes Encryption's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitModels$Encryption.DEFAULT_INSTANCE);
    }
}
