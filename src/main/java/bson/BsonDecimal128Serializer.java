package bson;

import kotlinx.serialization.KSerializer;

public final class BsonDecimal128Serializer {
    public final KSerializer serializer() {
        return serializers.Decimal128KSerializer.INSTANCE;
    }
}
