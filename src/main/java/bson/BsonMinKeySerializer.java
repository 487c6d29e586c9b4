/*
 * Hands out the shared kbson serializer instance for BSON min-key values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonMinKeySerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonMinKeySerializer.INSTANCE;
    }
}
