/*
 * Hands out the shared kbson serializer instance for BSON timestamp values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonTimestampSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonTimestampSerializer.INSTANCE;
    }
}
