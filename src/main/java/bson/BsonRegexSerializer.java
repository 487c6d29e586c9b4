/*
 * Returns the shared kbson serializer for BSON regular expression values, which this class exposes
 * under a shorter name.
 */
package bson;

import org.mongodb.kbson.serialization.BsonRegularExpressionSerializer;

import kotlinx.serialization.KSerializer;

public final class BsonRegexSerializer {
    public final KSerializer serializer() {
        return BsonRegularExpressionSerializer.INSTANCE;
    }
}
