package bson;

import kotlinx.serialization.KSerializer;

public final class BsonInt64Serializer {
    public final KSerializer serializer() {
        return serializers.Int64KSerializer.INSTANCE;
    }
}
