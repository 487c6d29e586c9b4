package bson;

import helpers.LazyFactory;

import kotlinx.serialization.KSerializer;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

/**
 * Stateless singleton; use INSTANCE.
 */
public final class BsonNull extends BsonValue {
    public static final BsonNull INSTANCE = new BsonNull();
    /**
     * The serializer is created on the first serializer() call, not when the class loads.
     */
    public static final LazyValue lazySerializer = LazyFactory.create(LazyMode.PUBLICATION, BsonNullSerializerFactory.INSTANCE);

    @Override // bson.BsonValue
    public final BsonType bsonType() {
        return BsonType.NULL;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    public final String toString() {
        return "BsonNull()";
    }
}
