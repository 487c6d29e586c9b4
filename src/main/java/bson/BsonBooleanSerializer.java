/*
 * Hands out the shared kbson serializer instance for BSON boolean values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonBooleanSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonBooleanSerializer.INSTANCE;
    }
}
