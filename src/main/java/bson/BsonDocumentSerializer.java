package bson;

import kotlinx.serialization.KSerializer;

public final class BsonDocumentSerializer {
    /**
     * Always returns the same shared DocumentKSerializer instance.
     */
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonDocumentSerializer.INSTANCE;
    }
}
