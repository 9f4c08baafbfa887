/*
 * reset clears Firestore's cached instance so that getInstance builds an empty one; idle drains
 * the main looper so posted work runs before assertions.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Field;

/** Gives each test an empty in-memory Firestore and runs what the main thread has queued. */
public final class TestStore {
    private TestStore() {
    }

    public static FirebaseFirestore reset() throws Exception {
        Field instance = FirebaseFirestore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return FirebaseFirestore.getInstance();
    }

    public static void idle() {
        // Runs every task due on the main looper, including tasks those tasks post, until none is
        // left.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
