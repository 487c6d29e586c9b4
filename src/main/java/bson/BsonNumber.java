package bson;

import runtime.Intrinsics;

public abstract class BsonNumber extends BsonValue {
    /**
     * A null number fails here, before any subclass constructor body runs.
     */
    public BsonNumber(Number number) {
        Intrinsics.checkNotNullParameter(number, "number");
    }
}
