package c.a.u1;

import c.a.g_2;

import d.e.b.b.f.a.fh;
import d.e.b.b.l.c0;
import d.e.b.b.l.c_2;
import d.e.b.b.l.h_2;

/**
 * Hands the outcome of task b on to source a once b completes.
 */
public final class a<TResult> implements c_2 {
    public final g_2 a;
    public final h_2 b;

    public a(g_2 source, h_2 task) {
        this.a = source;
        this.b = task;
    }

    // Passes the task's outcome on; a cancelled task cancels the continuation
    @Override
    public final void b(h_2 it) {
        Exception exception = b.g();
        if (exception == null) {
            // Checked only when g() returns no exception, so a task that both failed and has d set
            // reports the failure.
            if (((c0) b).d) {
                a.f(null);
            } else {
                a.e(b.h());
            }
        } else {
            a.e(fh.R(exception));
        }
    }
}
