/*
 * Hands out the shared kbson serializer instance for BSON Decimal128 values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonDecimal128Serializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonDecimal128Serializer.INSTANCE;
    }
}
