package livekit.messages;

import com.google.protobuf.f2_2;
import com.google.protobuf.n4_2;

/**
 * Declared abstract, so it cannot be created with new, and the field is read statically.
 */
public abstract class ProtocolConstants {

    // Default entry with an empty string key and an empty string value.
    public static final f2_2 EMPTY_VALUE = new f2_2(n4_2.d, "", n4_2.d, "");
}
