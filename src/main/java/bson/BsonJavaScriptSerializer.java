package bson;

import kotlinx.serialization.KSerializer;

public final class BsonJavaScriptSerializer {
    public final KSerializer serializer() {
        return org.mongodb.kbson.serialization.BsonJavaScriptSerializer.INSTANCE;
    }
}
