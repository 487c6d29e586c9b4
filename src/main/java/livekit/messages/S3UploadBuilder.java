package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$S3Upload;

public final class S3UploadBuilder extends x0_2 implements n2_2 {
    public S3UploadBuilder() {
        // The constructor passes S3Upload's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitEgress$S3Upload.DEFAULT_INSTANCE);
    }
}
