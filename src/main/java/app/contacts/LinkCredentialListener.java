package app.contacts;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import media.playback.PlaybackEventListener;

/**
 * Handles the outcome of linking a credential to the current user and reports the result through
 * completion.
 */
public final class LinkCredentialListener implements OnCompleteListener {
    public final AuthManager authManager;
    public final Function1 completion;
    public final qa.x_2 credential;

    public LinkCredentialListener(AuthManager authManager, qa.x_2 authCredential, Function1 function1) {
        this.authManager = authManager;
        this.completion = function1;
        this.credential = authCredential;
    }

    @Override
    public final void onComplete(Task task) {
        AuthManager authManager = this.authManager;
        xh.a_2.X(authManager, "this$0");
        Function1 function1 = this.completion;
        xh.a_2.X(function1, "$completion");
        qa.x_2 authCredential = this.credential;
        xh.a_2.X(authCredential, "$credential");
        xh.a_2.X(task, "task");
        // On success the user is reloaded, and completion is passed on to that reload.
        if (task.isSuccessful()) {
            Log.d(authManager.tag, "linkWithCredential:success");
            authManager.reloadCurrentUser(function1);
        } else {
            Log.w(authManager.tag, "linkWithCredential:failure", task.getException());
            Exception exception = task.getException();
            // A qa.j_2 failure reports INVALID_VERIFICATION_CODE. Any failure other than qa.j_2 or
            // qa.n_2 leaves completion uninvoked here.
            if (exception instanceof qa.j_2) {
                function1.invoke("INVALID_VERIFICATION_CODE");
            } else if (task.getException() instanceof qa.n_2) {
                // The credential already belongs to another account: sign in with it instead
                Task signInTask = authManager.auth.a(authCredential);
                signInTask.addOnCompleteListener(new PlaybackEventListener(4, authManager, function1));
            }
        }
    }
}
