/*
 * New-user verification state that carries no data: every instance equals every other, hashes to 0
 * and prints as one fixed string.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class NewUserState extends auth.VerificationState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewUserState)) {
            return false;
        }
        ((NewUserState) other).getClass();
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
