package bson;

import kotlinx.serialization.KSerializer;

import serializers.DoubleKSerializer;

public final class BsonDoubleSerializer {
    /**
     * Always returns the same shared DoubleKSerializer instance.
     */
    public final KSerializer serializer() {
        return DoubleKSerializer.INSTANCE;
    }
}
