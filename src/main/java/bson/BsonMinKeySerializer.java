package bson;

import kotlinx.serialization.KSerializer;

import serializers.MinKeyKSerializer;

public final class BsonMinKeySerializer {
    /**
     * Always returns the same shared MinKeyKSerializer instance.
     */
    public final KSerializer serializer() {
        return MinKeyKSerializer.INSTANCE;
    }
}
