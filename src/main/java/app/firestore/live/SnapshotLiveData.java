/*
 * Keeps a MutableLiveData of SnapshotState fed by one Firestore snapshot listener at a time,
 * attached to either a document reference or a query. The registration field holds the handle of
 * the attached listener. setQuery emits Reset, removes that handle and attaches a listener on the
 * new query. Each callback emits a marker state, Loaded or Reloading, and then the result or
 * error, so observers see two values per event.
 */
package app.firestore.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class SnapshotLiveData extends MutableLiveData<SnapshotState> {
    /**
     * Handle of the listener currently attached. Both constructors set it, and setQuery removes it
     * before it is replaced.
     */
    public ListenerRegistration registration;
    public Query query;
    public DocumentReference documentRef;
    /**
     * Set to true by setQuery and not cleared in this class, so after the first query change every
     * query callback emits Reloading rather than Loaded.
     */
    public boolean queryChanged;

    // Registers a snapshot listener on the current query, with the listener setup done inline.
    public final void attachQueryListener() {
        // Null here when the instance was built from a DocumentReference and setQuery has not run.
        // The Kotlin helper then throws UninitializedPropertyAccessException.
        Query query = this.query;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("query");
            throw null;
        } else {
            EventListener<QuerySnapshot> listener = new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                    SnapshotLiveData.this.setValue(SnapshotLiveData.this.queryChanged ? SnapshotState.Reloading.INSTANCE : SnapshotState.Loaded.INSTANCE);
                    SnapshotLiveData target = SnapshotLiveData.this;
                    Object state;
                    if (error == null) {
                        if (snapshot != null) {
                            state = new SnapshotState.QuerySnapshot(snapshot);
                        } else {
                            state = new SnapshotState.Error(new Exception("Null snapshot"));
                        }
                    } else {
                        state = new SnapshotState.FirebaseError(error);
                    }
                    target.setValue((SnapshotState) state);
                }
            };
            if (query == null) {
                throw null;
            } else {
                ListenerRegistration newRegistration = query.addSnapshotListener(listener);
                Intrinsics.checkExpressionValueIsNotNull(newRegistration, "query.addSnapshotListene\u2026)\n            }\n        }");

                // Only the new handle is kept, so a caller must remove() any previous registration
                // before calling this method.
                this.registration = newRegistration;
            }
        }
    }

    public final void setQuery(Query newQuery) {
        if(newQuery == null) {
            Intrinsics.checkNotNullParameter(newQuery, "newQuery");
            throw null;
        } else {
            this.queryChanged = true;
            this.setValue(SnapshotState.Reset.INSTANCE);
            this.query = newQuery;
            // On an instance built from a DocumentReference, this removes the document listener,
            // and from here on the instance follows the query.
            ListenerRegistration currentRegistration = this.registration;
            if(currentRegistration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registration");
                throw null;
            } else {
                // The old handle goes through remove() before attachQueryListener replaces the field,
                // so it is not lost.
                currentRegistration.remove();
                this.attachQueryListener();
            }
        }
    }

    public SnapshotLiveData(DocumentReference documentRef) {
        // Initial is set before the listener is attached. The document path emits Loaded as its
        // marker whatever queryChanged holds.
        this.setValue(SnapshotState.Initial.INSTANCE);
        this.documentRef = documentRef;
        ListenerRegistration newRegistration = documentRef.addSnapshotListener(new DocumentListener<>(this));
        Intrinsics.checkExpressionValueIsNotNull(newRegistration, "documentReference.addSna\u2026          }\n            }");
        this.registration = newRegistration;
    }

    public SnapshotLiveData(Query query) {
        if(query == null) {
            Intrinsics.checkNotNullParameter(query, "query");
            throw null;
        } else {
            this.setValue(SnapshotState.Initial.INSTANCE);
            this.query = query;
            this.attachQueryListener();
        }
    }
}
