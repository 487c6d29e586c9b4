/*
 * Singleton BSON min-key value: INSTANCE is the object callers use, it reports type MIN_KEY and
 * prints a fixed string. serializer() returns the kbson min-key serializer, fetched on first use.
 */
package bson;

import org.mongodb.kbson.BsonType;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class BsonMinKey extends BsonValue {
    public static final BsonMinKey INSTANCE = new BsonMinKey();
    /**
     * PUBLICATION mode lets racing threads each run the initializer but keeps only the first
     * published result; every run yields the same serializer.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> org.mongodb.kbson.serialization.BsonMinKeySerializer.INSTANCE);

    @Override // bson.BsonValue
    public final BsonType bsonType() {
        return BsonType.MIN_KEY;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    public final String toString() {
        return "BsonMinKey()";
    }
}
