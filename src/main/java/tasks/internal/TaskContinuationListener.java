/*
 * Bridges a finished Play services Task to a suspended coroutine: onComplete resumes the
 * continuation with the task's result or its failure, or cancels it when the task was canceled.
 */
package tasks.internal;

import kotlin.ResultKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskContinuationListener implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public TaskContinuationListener(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Object result;
        Exception exception = task.getException();
        if (exception == null) {
            // Checked only after the exception test, so a canceled task with no exception cancels
            // the coroutine rather than resuming it.
            if (task.isCanceled()) {
                this.continuation.cancel(null);
                return;
            }
            result = task.getResult();
        } else {
            // Wrapping the exception as a Kotlin Result failure makes resumeWith rethrow it in the
            // suspended caller.
            result = ResultKt.createFailure(exception);
        }
        this.continuation.resumeWith(result);
    }
}
