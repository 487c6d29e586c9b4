package bson;

import kotlinx.serialization.KSerializer;

import serializers.DateTimeKSerializer;

public final class BsonDateTimeSerializer {
    /**
     * Always returns the same shared DateTimeKSerializer instance.
     */
    public final KSerializer serializer() {
        return DateTimeKSerializer.INSTANCE;
    }
}
