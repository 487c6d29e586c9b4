/*
 * Hands out the shared kbson serializer instance for BSON binary values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonBinarySerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonBinarySerializer.INSTANCE;
    }
}
