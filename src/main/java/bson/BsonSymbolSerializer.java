package bson;

import serializers.SymbolKSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonSymbolSerializer {
    /**
     * Always returns the same shared SymbolKSerializer instance.
     */
    public final KSerializer serializer() {
        return SymbolKSerializer.INSTANCE;
    }
}
