package c.a.u1;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the outcome of task b on to source a once b completes.
 */
public final class a<TResult> implements OnCompleteListener {
    public final CancellableContinuation a;
    public final Task b;

    public a(CancellableContinuation source, Task task) {
        this.a = source;
        this.b = task;
    }

    // Passes the task's outcome on; a cancelled task cancels the continuation
    @Override
    public final void onComplete(Task it) {
        Exception exception = b.getException();
        if (exception == null) {
            // Checked only when g() returns no exception, so a task that both failed and has d set
            // reports the failure.
            if (b.isCanceled()) {
                a.cancel(null);
            } else {
                a.resumeWith(b.getResult());
            }
        } else {
            a.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
