/*
 * Drives the two store listeners with real store results and checks what they publish.
 * SnapshotStoreListener maps a countries document to a Country on DataStore.data, clears
 * DataStore.loading and puts a listener error on DataStore.error. StoreTaskListener turns a
 * finished write into a NewsState and a pair of LoadState values on StateStore. Each test starts
 * from TestStore.reset and reads results after TestStore.idle.
 */
package app.firestore.live.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.Observer;

import app.TestStore;
import app.data.Country;
import app.data.News;
import app.firestore.live.state.LoadState;
import app.firestore.live.state.NewsState;
import app.firestore.live.state.StateStore;
import app.firestore.live.state.StoreTaskListener;
import app.tag.model.meta.Continent;
import app.tag.model.meta.Language;
import app.tag.model.meta.CountryOfficialStatusType;
import app.util.ExtensionsKt;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoreListenersTest {
    private FirebaseFirestore store;

    @Before
    public void setUp() throws Exception {
        store = TestStore.reset();
    }

    @Test
    public void aCountryDocumentBecomesTheStoredCountry() {
        // The document has no id field; the check that id is 76 shows the id comes from the
        // document name "76".
        Map<String, Object> document = new HashMap<>();
        document.put("name", "Brazil");
        document.put("continent", "Americas");
        document.put("official_status", "Cancelled");
        document.put("additional_information", "Season stopped");
        document.put("names_translated", new HashMap<>(Map.of("pt", "Brasil")));
        store.collection("countries").document("76").set(document);
        DataStore dataStore = new DataStore(store);
        store.collection("countries").document("76").addSnapshotListener(new SnapshotStoreListener<>(dataStore));
        TestStore.idle();

        // Each stored string becomes a typed field: "Americas" gives Continent.AMERICAS,
        // "Cancelled" gives CountryOfficialStatusType.CANCELLED, and the pt entry of
        // names_translated lands under Language.PT.
        Country country = dataStore.data.getValue();
        assertEquals(76, country.id);
        assertEquals("Brasil", country.names.get(Language.PT));
        assertEquals(Continent.AMERICAS, country.continent);
        assertEquals(CountryOfficialStatusType.CANCELLED, country.countryOfficialStatusType);
        assertEquals("Season stopped", country.additionalInformationEnglish);
        assertFalse(dataStore.loading.getValue());
        // What the edit screen writes back reads the same.
        store.collection("countries").document("76").set(ExtensionsKt.toDocumentMap(country));
        TestStore.idle();
        assertEquals(country, dataStore.data.getValue());

        FirebaseFirestoreException error = new FirebaseFirestoreException("denied");
        // A second listener on the same DataStore is enough: onEvent with only an error publishes
        // that exception on DataStore.error.
        new SnapshotStoreListener<>(dataStore).onEvent(null, error);
        assertEquals(error, dataStore.error.getValue());
    }

    @Test
    public void aFinishedWriteBecomesNewsAndALoadState() {
        StateStore stateStore = new StateStore(store);
        List<LoadState> loadStates = new ArrayList<>();
        stateStore.liveLoadState.observeForever((Observer<LoadState>) loadStates::add);
        Map<String, Object> news = new HashMap<>();
        news.put("title", "Kick-off");
        news.put("language", "en");
        news.put("source_name", "Daily");
        // The listener receives the written map as well as the task; the news it publishes
        // combines the map's fields with the new document's id.
        store.collection("news").add(news).addOnCompleteListener(new StoreTaskListener<>(stateStore, news));
        TestStore.idle();

        News saved = ((NewsState.NewsData) stateStore.liveNewsState.getValue()).news;
        assertEquals("Kick-off", saved.name);
        assertEquals("Daily", saved.providers.get(0).providerName);
        // The collection holds only the one added document, so its id must be the uid the listener
        // stored.
        assertEquals(saved.uid, store.collection("news").get().getResult().iterator().next().getId());
        // A successful write emits Success and then Idle, in that order.
        assertEquals(List.of(LoadState.Success.INSTANCE, LoadState.Idle.INSTANCE), loadStates);

        loadStates.clear();
        Exception offline = new Exception("offline");
        Tasks.<DocumentReference>forException(offline).addOnCompleteListener(new StoreTaskListener<>(stateStore, news));
        TestStore.idle();
        // A failed task emits a Failure holding the same exception, compared by value, and then
        // Idle.
        assertEquals(List.of(new LoadState.Failure(offline), LoadState.Idle.INSTANCE), loadStates);
        assertNull(store.collection("news").document("missing").get().getResult().getData());
    }
}
