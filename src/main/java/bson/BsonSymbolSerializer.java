/*
 * Hands out the shared kbson serializer instance for BSON symbol values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonSymbolSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonSymbolSerializer.INSTANCE;
    }
}
