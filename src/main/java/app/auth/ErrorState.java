/*
 * Verification state for a failure that carries an optional error message; equality, hashing and
 * the printed form use only that message.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends auth.VerificationState {
    public final String error;

    public ErrorState(String str) {
        this.error = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, ((ErrorState) other).error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.error;
        // A null message hashes to 0, and two ErrorStates with null errors are equal, so they
        // share a hash.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ')';
    }
}
