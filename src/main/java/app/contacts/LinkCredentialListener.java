/*
 * Handles the result of linking a phone credential to the signed-in user and reports back through
 * a one-argument callback. Success reloads the current user and hands that step the callback.
 * Invalid credentials report INVALID_VERIFICATION_CODE. A collision signs in with the same
 * credential and attaches a fresh listener of this class, so the sign-in result runs through this
 * same logic. Any other failure reports null.
 */
package app.contacts;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.PhoneAuthCredential;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class LinkCredentialListener implements OnCompleteListener {
    public final AuthManager authManager;
    public final Function1 completion;
    public final PhoneAuthCredential credential;

    public LinkCredentialListener(AuthManager authManager, PhoneAuthCredential authCredential, Function1 function1) {
        this.authManager = authManager;
        this.completion = function1;
        this.credential = authCredential;
    }

    @Override
    public final void onComplete(Task task) {
        AuthManager authManager = this.authManager;
        // These checks run on captured fields, so a listener built with a null manager, callback
        // or credential fails here on completion rather than at construction.
        Intrinsics.checkNotNullParameter(authManager, "this$0");
        Function1 function1 = this.completion;
        Intrinsics.checkNotNullParameter(function1, "$completion");
        PhoneAuthCredential authCredential = this.credential;
        Intrinsics.checkNotNullParameter(authCredential, "$credential");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d(authManager.tag, "linkWithCredential:success");
            // The callback is not invoked here; reloadCurrentUser receives it and decides what to
            // report.
            authManager.reloadCurrentUser(function1);
        } else {
            Log.w(authManager.tag, "linkWithCredential:failure", task.getException());
            Exception exception = task.getException();
            // Invalid credentials report INVALID_VERIFICATION_CODE. Any other failure than invalid
            // credentials or a collision reports null.
            if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                function1.invoke("INVALID_VERIFICATION_CODE");
            } else if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                // The credential already belongs to another account: sign in with it instead
                Task signInTask = authManager.auth.signInWithCredential(authCredential);
                signInTask.addOnCompleteListener(new LinkCredentialListener(authManager, authCredential, function1));
            } else {
                function1.invoke(null);
            }
        }
    }
}
