package app;

import com.google.firebase.firestore.FirebaseFirestore;
import com.quavalia.sports.app.footballmap.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** A test of a job that runs in the app: CustomApplication started, an empty store, Koin stopped after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CustomApplication.class)
public abstract class AppTest {
    protected FirebaseFirestore store;

    @Before
    public void emptyStore() throws Exception {
        store = TestStore.reset();
    }

    @After
    public void stopApp() {
        ContextFunctionsKt.stopKoin();
    }

    /** Writes a document from key, value pairs. */
    protected void put(String collection, String id, Object... keysAndValues) {
        Map<String, Object> document = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            document.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        store.collection(collection).document(id).set(document);
    }
}
