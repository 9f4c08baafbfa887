/*
 * Lets a coroutine wait on a gms Task. As the task's completion listener, it resumes the
 * continuation with the result or the failure, or cancels it.
 */
package app.util;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the outcome of the task on to the continuation once the task completes.
 */
public final class TaskContinuationListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation continuation;
    public final Task task;

    public TaskContinuationListener(CancellableContinuation continuation, Task task) {
        this.continuation = continuation;
        this.task = task;
    }

    // Passes the task's outcome on; a cancelled task cancels the continuation
    @Override
    public final void onComplete(Task it) {
        // The argument it is ignored and the task from the constructor is read instead, so this
        // listener must be added to that same task.
        Exception exception = task.getException();
        if (exception == null) {
            // Checked only when getException() returns no exception, so a task that both failed
            // and is cancelled reports the failure.
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            // createFailure wraps the exception, so the waiting coroutine resumes by throwing it.
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
