/*
 * Verification outcome for a user who already exists, wrapping a non-null User. Equality, hashing
 * and the string form all come from that user, so two results for equal users are interchangeable.
 */
package app.auth;

import com.teldalio.teldalio.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class ExistingUserResult extends auth.VerificationState {
    public final User user;

    public ExistingUserResult(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExistingUserResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((ExistingUserResult) other).user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        // Prints with the same ExistingUser prefix as ExistingUserState, so a log line alone does
        // not tell the two apart.
        return "ExistingUser(user=" + this.user + ")";
    }
}
