package bson;

import kotlinx.serialization.KSerializer;

import serializers.Int32KSerializer;

public final class BsonInt32Serializer {
    /**
     * Always returns the same shared Int32KSerializer instance.
     */
    public final KSerializer serializer() {
        return Int32KSerializer.INSTANCE;
    }
}
