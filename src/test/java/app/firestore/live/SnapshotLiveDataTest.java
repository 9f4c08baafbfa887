/*
 * Checks that SnapshotLiveData turns Firestore listener callbacks for a query or a document into
 * SnapshotState values. The recorder observer appends each state to states in arrival order.
 * States are read only after TestStore.idle, so indexes count every state emitted so far.
 */
package app.firestore.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import app.TestStore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnapshotLiveDataTest {
    private FirebaseFirestore store;
    private final List<SnapshotState> states = new ArrayList<>();
    private final Observer<SnapshotState> recorder = states::add;

    @Before
    public void setUp() throws Exception {
        store = TestStore.reset();
    }

    /**
     * The cast throws ClassCastException unless the state is a QuerySnapshot, so each size check
     * also checks the state's kind.
     */
    private static int size(SnapshotState state) {
        return ((SnapshotState.QuerySnapshot) state).value.size();
    }

    @Test
    public void queryStatesFollowTheStoreAndSetQuery() {
        CollectionReference teams = store.collection("teams");
        teams.document("a").set(Collections.singletonMap("rank", 1));
        SnapshotLiveData liveData = new SnapshotLiveData(teams.whereEqualTo("rank", 1));
        liveData.observeForever(recorder);
        TestStore.idle();
        assertEquals(SnapshotState.Initial.INSTANCE, states.get(0));
        assertEquals(SnapshotState.Loaded.INSTANCE, states.get(1));
        assertEquals(1, size(states.get(2)));

        teams.document("b").set(Collections.singletonMap("rank", 1));
        TestStore.idle();
        assertEquals(2, size(states.get(4)));

        states.clear();
        liveData.setQuery(teams.whereEqualTo("rank", 2));
        TestStore.idle();
        // states was cleared, so indexes restart. A query swap emits Reset, then Reloading, then a
        // snapshot of the new query, which is empty because no rank-2 document exists yet.
        assertEquals(SnapshotState.Reset.INSTANCE, states.get(0));
        assertEquals(SnapshotState.Reloading.INSTANCE, states.get(1));
        assertEquals(0, size(states.get(2)));
        // The old listener is gone: a change reaches only the new query.
        teams.document("c").set(Collections.singletonMap("rank", 2));
        TestStore.idle();
        // Two more states arrive for document c, bringing the total to five, with the one-document
        // snapshot last.
        assertEquals(5, states.size());
        assertEquals(1, size(states.get(4)));
    }

    @Test
    public void documentStatesAndErrors() {
        DocumentReference document = store.collection("teams").document("a");
        document.set(Collections.singletonMap("rank", 3));
        SnapshotLiveData liveData = new SnapshotLiveData(document);
        liveData.observeForever(recorder);
        TestStore.idle();
        assertEquals(3L, (long) ((SnapshotState.DocumentSnapshot) states.get(2)).value.getLong("rank"));

        FirebaseFirestoreException error = new FirebaseFirestoreException("denied");
        DocumentListener<Object> listener = new DocumentListener<>(liveData);
        // An error without a snapshot is recorded as Loaded, then a FirebaseError that compares
        // equal to one wrapping the same exception.
        listener.onEvent(null, error);
        assertEquals(SnapshotState.Loaded.INSTANCE, states.get(3));
        assertEquals(new SnapshotState.FirebaseError(error), states.get(4));
        listener.onEvent(null, null);
        // With neither a snapshot nor an error, the state at index 6 is a generic Error; index 5
        // is not checked.
        assertTrue(states.get(6) instanceof SnapshotState.Error);
    }
}
