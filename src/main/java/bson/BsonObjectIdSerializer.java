/*
 * Hands out the shared kbson serializer instance for BSON ObjectId values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonObjectIdSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonObjectIdSerializer.INSTANCE;
    }
}
