package bson;

import kotlinx.serialization.KSerializer;

import serializers.MaxKeyKSerializer;

public final class BsonMaxKeySerializer {
    /**
     * Always returns the same shared MaxKeyKSerializer instance.
     */
    public final KSerializer serializer() {
        return MaxKeyKSerializer.INSTANCE;
    }
}
