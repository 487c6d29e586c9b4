/*
 * Verification state reached once a code has been sent. It holds the verification ID that checking
 * the code needs and the token kept for resending, and both are required to be non-null. Two
 * instances are equal when both fields match, and hashCode combines the same two fields.
 */
package app.auth;

import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;

import kotlin.jvm.internal.Intrinsics;

public final class CodeSentState extends auth.VerificationState {
    public final String verificationId;
    public final ForceResendingToken token;

    public CodeSentState(String verificationId, ForceResendingToken token) {
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(token, "token");
        this.verificationId = verificationId;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeSentState)) {
            return false;
        }
        CodeSentState codeSentState = (CodeSentState) other;
        if (!Intrinsics.areEqual(this.verificationId, codeSentState.verificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, codeSentState.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is token.hashCode() + 31 * verificationId.hashCode(); with hashes 7 and 2 it gives
        // 7 + 62 = 69, so equal instances always hash alike.
        return this.token.hashCode() + (this.verificationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CodeSent(verificationId=" + this.verificationId + ", token=" + this.token + ")";
    }
}
