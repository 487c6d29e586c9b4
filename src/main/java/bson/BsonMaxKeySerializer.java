/*
 * Hands out the shared kbson serializer instance for BSON max-key values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonMaxKeySerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonMaxKeySerializer.INSTANCE;
    }
}
