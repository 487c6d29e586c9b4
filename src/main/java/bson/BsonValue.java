/*
 * Root of the BSON value types: each subclass names its BsonType, and ensureType checks that type
 * before a caller relies on it.
 */
package bson;

import org.mongodb.kbson.BsonType;

public abstract class BsonValue {
    public static final BsonValueCompanion Companion = new BsonValueCompanion();

    public abstract BsonType bsonType();

    /**
     * When the types differ it throws a kind-0 BsonException naming both, e.g. expecting DOCUMENT
     * on BsonNull.INSTANCE reports NULL.
     */
    public final void ensureType(BsonType bsonType) {
        if (bsonType() == bsonType) {
            return;
        }
        throw new BsonException("Value expected to be of type " + bsonType + " is of unexpected type " + bsonType(), 0);
    }
}
