package bson;

import kotlinx.serialization.KSerializer;

public final class BsonDoubleSerializer {
    /**
     * Always returns the same shared DoubleKSerializer instance.
     */
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonDoubleSerializer.INSTANCE;
    }
}
