package bson;

import kotlinx.serialization.KSerializer;

import serializers.ObjectIdKSerializer;

public final class BsonObjectIdSerializer {
    public final KSerializer serializer() {
        return ObjectIdKSerializer.INSTANCE;
    }
}
