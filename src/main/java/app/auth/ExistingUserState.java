/*
 * Code-validation outcome for a user who already exists, wrapping a non-null User. Equality,
 * hashing and the string form all come from that user, so two states for equal users are
 * interchangeable.
 */
package app.auth;

import com.teldalio.teldalio.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class ExistingUserState extends auth.CodeValidationState {
    public final User user;

    public ExistingUserState(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExistingUserState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((ExistingUserState) other).user)) {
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
        // Prints with the same ExistingUser prefix as ExistingUserResult, so a log line alone does
        // not tell the two apart.
        return "ExistingUser(user=" + this.user + ")";
    }
}
