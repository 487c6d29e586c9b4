package bson;

import kotlinx.serialization.KSerializer;

import serializers.BooleanKSerializer;

public final class BsonBooleanSerializer {
    /**
     * Always returns the same shared BooleanKSerializer instance.
     */
    public final KSerializer serializer() {
        return BooleanKSerializer.INSTANCE;
    }
}
