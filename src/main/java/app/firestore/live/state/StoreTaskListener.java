package app.firestore.live.state;

import app.data.News;

import d.e.b.b.l.h_2;
import d.e.d.n.f_2;

import e.v.t;

import java.util.Map;

/**
 * Handles completion of a task yielding f_2. It publishes a NewsData looked up in dataById under
 * the result's id, plus a load outcome.
 */
public final class StoreTaskListener<TResult> implements d.e.b.b.l.c_2<f_2> {
    public final StateStore store;
    public final Map dataById;

    @Override
    public final void b(h_2<f_2> task) {
        if (task == null) {
            i.o.c.h_2.f("task");
            throw null;
        }

        try {
            // On an unsuccessful task, Failure carries task.g(). The early return still runs the
            // finally block.
            if (!task.j()) {
                this.store.loadState.h(new LoadState.Failure(task.g()));
                return;
            }

            Map data = this.dataById;
            f_2 result = (f_2) task.h();
            // A successful task with a null result throws here, and the catch turns that into a
            // Failure.
            if (result == null) {
                i.o.c.h_2.e();
                throw null;
            }

            i.o.c.h_2.b(result, "task.result!!");
            String id = result.a_3.e.p();
            i.o.c.h_2.b(id, "task.result!!.id");
            News news = t.m0(data, id);
            this.store.newsState.h(new NewsState.NewsData(news));
            this.store.loadState.h(LoadState.Success.INSTANCE);
        } catch (Exception exception) {
            this.store.loadState.h(new LoadState.Failure(exception));
        } finally {
            // Always runs last, so observers see Success or Failure followed by Idle.
            this.store.loadState.h(LoadState.Idle.INSTANCE);
        }
    }

    public StoreTaskListener(StateStore store, Map dataById) {
        this.store = store;
        this.dataById = dataById;
    }
}
