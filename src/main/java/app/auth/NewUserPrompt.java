/*
 * New-user outcome of code validation that carries no data: every instance equals every other,
 * hashes to 0 and prints as one fixed string.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class NewUserPrompt extends auth.CodeValidationState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewUserPrompt)) {
            return false;
        }
        ((NewUserPrompt) other).getClass();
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
        return "NewUser(none=null)";
    }
}
