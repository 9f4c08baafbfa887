/*
 * Stand-in for Firestore's DocumentReference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Unlike Firestore, whose set also takes plain objects, this stub's set casts its argument to a
 * Map, so any other object throws ClassCastException; every Task returned is already complete.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        firestore.write(collection, id, (Map<String, Object>) data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collection, id, null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(read());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(read(), null);
            }
        });
    }

    private DocumentSnapshot read() {
        synchronized (firestore) {
            return new DocumentSnapshot(this, firestore.documents(collection).get(id));
        }
    }
}
