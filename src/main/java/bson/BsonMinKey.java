package bson;

import helpers.LazyFactory;

import kotlinx.serialization.KSerializer;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

/**
 * Stateless singleton; use INSTANCE.
 */
public final class BsonMinKey extends BsonValue {
    public static final BsonMinKey INSTANCE = new BsonMinKey();
    /**
     * The serializer is created on the first serializer() call, not when the class loads.
     */
    public static final LazyValue lazySerializer = LazyFactory.create(LazyMode.PUBLICATION, BsonMinKeySerializerFactory.INSTANCE);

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
