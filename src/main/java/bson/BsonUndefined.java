package bson;

import helpers.LazyFactory;

import kotlinx.serialization.KSerializer;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

/**
 * Stateless singleton; use INSTANCE.
 */
public final class BsonUndefined extends BsonValue {
    public static final BsonUndefined INSTANCE = new BsonUndefined();
    /**
     * The serializer is created on the first serializer() call, not when the class loads.
     */
    public static final LazyValue lazySerializer = LazyFactory.create(LazyMode.PUBLICATION, BsonUndefinedSerializerFactory.INSTANCE);

    @Override // bson.BsonValue
    public final BsonType bsonType() {
        return BsonType.UNDEFINED;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    public final String toString() {
        return "BsonUndefined()";
    }
}
