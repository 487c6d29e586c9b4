/*
 * Hands out the shared kbson serializer instance for BSON null values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonNullSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonNullSerializer.INSTANCE;
    }
}
