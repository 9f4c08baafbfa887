/*
 * Clears FirebaseMessaging's static instance by reflection so that the next getInstance builds a
 * new object, then hands back that object's own topics set.
 */
package app;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.util.Set;

/** Firebase Messaging's topics are static state: gives a test a fresh instance with none. */
public final class TestMessaging {
    private TestMessaging() {
    }

    /** The subscribed topics of a new FirebaseMessaging stand-in, as a live view. */
    @SuppressWarnings("unchecked")
    public static Set<String> reset() throws Exception {
        Field instance = FirebaseMessaging.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        // The field's set itself is returned, not a copy, so subscriptions made later show up in
        // it.
        return (Set<String>) topics.get(FirebaseMessaging.getInstance());
    }
}
