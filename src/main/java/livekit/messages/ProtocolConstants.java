package livekit.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Declared abstract, so it cannot be created with new, and the field is read statically.
 */
public abstract class ProtocolConstants {

    // Default entry with an empty string key and an empty string value.
    public static final MapEntryLite<String, String> EMPTY_VALUE = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
