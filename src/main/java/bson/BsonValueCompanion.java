package bson;

import serializers.ValueKSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonValueCompanion {
    /**
     * Always returns the shared ValueKSerializer, which is used for every BsonValue subtype.
     */
    public final KSerializer serializer() {
        return ValueKSerializer.INSTANCE;
    }
}
