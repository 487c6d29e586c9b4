package bson;

import serializers.RegexKSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonRegexSerializer {
    /**
     * Always returns the same shared RegexKSerializer instance.
     */
    public final KSerializer serializer() {
        return RegexKSerializer.INSTANCE;
    }
}
