package bson;

import kotlinx.serialization.KSerializer;

import serializers.NullKSerializer;

public final class BsonNullSerializer {
    /**
     * Always returns the same shared NullKSerializer instance.
     */
    public final KSerializer serializer() {
        return NullKSerializer.INSTANCE;
    }
}
