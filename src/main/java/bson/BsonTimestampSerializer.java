package bson;

import kotlinx.serialization.KSerializer;

import serializers.TimestampKSerializer;

public final class BsonTimestampSerializer {
    public final KSerializer serializer() {
        return TimestampKSerializer.INSTANCE;
    }
}
