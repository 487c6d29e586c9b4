/*
 * Hands out the shared kbson serializer instance for BSON date-time values.
 */
package bson;

import kotlinx.serialization.KSerializer;

public final class BsonDateTimeSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonDateTimeSerializer.INSTANCE;
    }
}
