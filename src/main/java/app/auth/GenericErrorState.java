/*
 * Generic error outcome of code validation that carries no data: every instance equals every
 * other, hashes to 0 and prints as one fixed string.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class GenericErrorState extends auth.CodeValidationState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericErrorState)) {
            return false;
        }
        ((GenericErrorState) other).getClass();
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Error(error=null)";
    }
}
