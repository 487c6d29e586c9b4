/*
 * Returns the shared kbson serializer for any BsonValue; BsonValue.Companion holds the single
 * instance.
 */
package bson;

import org.mongodb.kbson.serialization.BsonValueSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonValueCompanion {
    public final KSerializer serializer() {
        return BsonValueSerializer.INSTANCE;
    }
}
