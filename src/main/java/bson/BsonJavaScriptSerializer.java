package bson;

import serializers.JavaScriptKSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonJavaScriptSerializer {
    public final KSerializer serializer() {
        return JavaScriptKSerializer.INSTANCE;
    }
}
