/*
 * Stand-in for Firestore's CollectionReference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.<Object[]>emptyList(), Collections.<Object[]>emptyList(), -1);
    }

    /**
     * The whole path is returned; Firestore gives only its last segment, so nested paths differ.
     */
    public String getId() {
        return path;
    }

    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference reference = document();
        firestore.write(path, reference.getId(), data);
        return Tasks.forResult(reference);
    }
}
