/*
 * Returns the shared kbson serializer for BSON JavaScript code values that carry a scope.
 */
package bson;

import org.mongodb.kbson.serialization.BsonJavaScriptWithScopeSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonCodeSerializer {
    public final KSerializer serializer() {
        return BsonJavaScriptWithScopeSerializer.INSTANCE;
    }
}
