/*
 * Base for the app-level tests: before each test the Firestore singleton is replaced by an empty
 * one, and after it Koin is stopped. In between, the helpers write documents, lay screens out and
 * build notification extras.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
    /**
     * The store that TestStore.reset returned for the current test; subclasses write to it through
     * put.
     */
    protected FirebaseFirestore store;

    @Before
    public void emptyStore() throws Exception {
        store = TestStore.reset();
    }

    @After
    public void stopApp() {
        // Koin's context is process-wide, so it is stopped here to keep one test's definitions
        // from carrying into the next.
        ContextFunctionsKt.stopKoin();
    }

    /** Writes a document from key, value pairs. */
    protected void put(String collection, String id, Object... keysAndValues) {
        // Arguments alternate key and value: put("countries", "1", "name", "Brazil") writes {name:
        // Brazil} to countries/1. An odd count throws ArrayIndexOutOfBoundsException, a non-String
        // key throws ClassCastException, and null values are stored as null fields.
        Map<String, Object> document = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            document.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The returned task is not awaited; the tests idle the main looper before they read the
        // screen.
        store.collection(collection).document(id).set(document);
    }

    /** Lays the activity out on a tall screen until its pager and lists have filled. */
    protected static RecyclerView laidOut(Activity activity, int id) {
        View decor = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            // The pager adds its page and the page's list fills after the main looper runs.
            TestStore.idle();
            // Exact specs force the whole tree to 1080 by 8000 pixels, tall enough for the lists
            // to bind all their rows rather than only the first screenful.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 8000);
        }
        // Returns null when the id is not in this activity's view hierarchy.
        return activity.findViewById(id);
    }

    /** A notification's data: the keys a pushed message carries and the launch intent hands on. */
    protected static Bundle payload(String type, String collection) {
        // Every value except type and collection is fixed; each language gets its own title key.
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("document_id", "7");
        extras.putString("collection", collection);
        extras.putString("image_url", "https://img/7.png");
        extras.putString("title_en", "Brazil plays again");
        extras.putString("title_de", "Brasilien spielt wieder");
        extras.putString("title_es", "Brasil vuelve a jugar");
        extras.putString("title_fr", "Le Brésil rejoue");
        extras.putString("title_pt", "O Brasil volta a jogar");
        return extras;
    }
}
