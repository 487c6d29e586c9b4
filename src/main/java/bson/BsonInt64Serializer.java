package bson;

import kotlinx.serialization.KSerializer;

public final class BsonInt64Serializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonInt64Serializer.INSTANCE;
    }
}
