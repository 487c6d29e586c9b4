package bson;

import serializers.CodeKSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonCodeSerializer {
    /**
     * Always returns the same shared CodeKSerializer instance.
     */
    public final KSerializer serializer() {
        return CodeKSerializer.INSTANCE;
    }
}
