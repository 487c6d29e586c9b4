/*
 * One runtime exception standing for two BSON error kinds, told apart by the kind field: kind 0
 * prints as an invalid-operation exception and any other kind as a serialization exception.
 * BsonValue.ensureType throws kind 0.
 */
package bson;

import kotlin.jvm.internal.Intrinsics;

public final class BsonException extends RuntimeException {
    public int kind;

    public BsonException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        // Only kind 1 requires a non-null message; the check runs after the superclass has already
        // stored it.
        if (kind != 1) {
            return;
        }
        Intrinsics.checkNotNullParameter(message, "message");
    }

    // Any kind other than 1 is stored as 0.
    public BsonException(String message, int kind) {
        this(kind != 1 ? 0 : 1, message, null);
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return "BsonInvalidOperationException(message=" + getMessage() + ", cause=" + getCause() + ')';
            default:
                StringBuilder builder = new StringBuilder();
                builder.append("BsonSerializationException(message=").append((Object) getMessage()).append(", cause=");
                Throwable cause = getCause();
                // The serialization form prints only the cause's message, not the cause itself;
                // with no cause it prints null.
                return builder.append(cause == null ? null : cause.getMessage()).append(')').toString();
        }
    }
}
