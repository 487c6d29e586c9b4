/*
 * Abstract base for numeric BSON values; rejects a null number at construction.
 */
package bson;

import kotlin.jvm.internal.Intrinsics;

public abstract class BsonNumber extends BsonValue {
    public BsonNumber(Number number) {
        Intrinsics.checkNotNullParameter(number, "number");
    }
}
