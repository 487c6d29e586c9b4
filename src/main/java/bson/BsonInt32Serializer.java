package bson;

import kotlinx.serialization.KSerializer;

public final class BsonInt32Serializer {
    /**
     * Always returns the same shared Int32KSerializer instance.
     */
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonInt32Serializer.INSTANCE;
    }
}
