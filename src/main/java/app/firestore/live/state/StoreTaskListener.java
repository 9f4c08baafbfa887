/*
 * Completion handler for the document add started in StateStore.save, which has already set
 * loadState to Loading. A failed task becomes Failure. A successful one converts the saved field
 * map into News under the generated id, publishes it, and then publishes Success. The finally
 * block ends each path through the try with Idle.
 */
package app.firestore.live.state;

import app.data.News;

import app.util.ExtensionsKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Handles completion of a task yielding a DocumentReference. It publishes a NewsData built from
 * newsFields under the result's id, plus a load outcome.
 */
public final class StoreTaskListener<TResult> implements OnCompleteListener<DocumentReference> {
    public final StateStore store;
    /**
     * The same map that was handed to add(), so the News reflects the fields that were written
     * rather than a read-back of the document.
     */
    public final Map newsFields;

    @Override
    public final void onComplete(Task<DocumentReference> task) {
        if (task == null) {
            Intrinsics.checkNotNullParameter(task, "task");
            throw null;
        }

        try {
            // On an unsuccessful task, Failure carries task.getException(). The early return still
            // runs the finally block.
            if (!task.isSuccessful()) {
                this.store.loadState.setValue(new LoadState.Failure(task.getException()));
                return;
            }

            Map data = this.newsFields;
            DocumentReference result = task.getResult();
            // A null result throws here, and the catch below reports it as Failure like any other
            // exception.
            if (result == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(result, "task.result!!");
            String id = result.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "task.result!!.id");
            News news = ExtensionsKt.toNews(data, id);
            // newsState is set before Success, so by the time Success is published the new item is
            // already readable.
            this.store.newsState.setValue(new NewsState.NewsData(news));
            this.store.loadState.setValue(LoadState.Success.INSTANCE);
        } catch (Exception exception) {
            this.store.loadState.setValue(new LoadState.Failure(exception));
        } finally {
            // LiveData delivers only the latest value to an observer that becomes active later, so
            // such an observer sees Idle, not the outcome.
            this.store.loadState.setValue(LoadState.Idle.INSTANCE);
        }
    }

    public StoreTaskListener(StateStore store, Map newsFields) {
        this.store = store;
        this.newsFields = newsFields;
    }
}
