package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$AzureBlobUpload;

public final class AzureBlobUploadBuilder extends x0_2 implements n2_2 {
    public AzureBlobUploadBuilder() {
        // The constructor passes AzureBlobUpload's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitEgress$AzureBlobUpload.DEFAULT_INSTANCE);
    }
}
